/*
 * Represents the chat-markers "displayed" element that acknowledges a message by id, and writes it
 * as an empty displayed element with its namespace and id attributes. The package-private
 * constructor leaves the id unset, and the provider then fills it through setElementID.
 */
package com.jalverex.sdk.model.xmpp;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class JalverexXMPPAckExtension implements ExtensionElement {

    public static String NAMESPACE = "urn:xmpp:chat-markers:0";
    public static String DISPLAYED_NAME = "displayed";

    private String elementID;

    JalverexXMPPAckExtension()
    {

    }

    public JalverexXMPPAckExtension(String latestEventId)
    {
        elementID = latestEventId;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return DISPLAYED_NAME;
    }

    public String getElementID() { return elementID; }

    public void setElementID(String id) { this.elementID = id; }

    /**
     * The xmlns attribute is written explicitly, and the element is opened and closed with no
     * content in between.
     */
    @Override
    public CharSequence toXML(String enclosingNamespace) {
        XmlStringBuilder xml = new XmlStringBuilder(enclosingNamespace);

        xml.halfOpenElement(DISPLAYED_NAME);
        xml.attribute("xmlns", NAMESPACE);
        xml.attribute("id",elementID);
        xml.rightAngleBracket();
        xml.closeElement(DISPLAYED_NAME);

        return xml;
    }
}
