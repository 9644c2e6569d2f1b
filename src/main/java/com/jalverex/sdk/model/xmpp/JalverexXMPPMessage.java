/*
 * Wraps a Smack Message so it can be serialized with a custom type and extra attributes on the
 * message element, and builds or reads displayed chat markers. Body and extension lookups go to
 * the wrapped message and return null when there is none. Extensions added through this wrapper go
 * into both this stanza and the wrapped message, skipping either one that already has an element
 * with the same name and namespace. toXML takes the wrapped message's XML and rewrites its opening
 * tag.
 */
package com.jalverex.sdk.model.xmpp;

import java.util.HashMap;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jxmpp.jid.Jid;

public class JalverexXMPPMessage extends Stanza {

    private Message internalMessage;
    private String jalverexType = "chat";
    private HashMap<String,String> attributes;

    /**
     * The wrapped message's extensions and stanza id are copied onto this stanza. A null
     * jalverexType keeps the default "chat".
     */
    public JalverexXMPPMessage(Message message, String jalverexType)
    {
        this.internalMessage = message;
        if (message != null) {
            for (ExtensionElement extensionElement : message.getExtensions()) {
                addExtension(extensionElement);
            }
            this.setStanzaId(this.internalMessage.getStanzaId());
        }
        if (jalverexType != null) {
            this.jalverexType = jalverexType;
        }
    }

    public JalverexXMPPMessage(Message message)
    {
        this(message,null);
    }

    public String getBody()
    {
        if(internalMessage!=null)
            return internalMessage.getBody();
        else
            return null;
    }

    @Override
    public ExtensionElement getExtension(String namespace) {
        if(internalMessage!=null)
            return internalMessage.getExtension(namespace);
        else
            return null;

    }

    @Override
    public Jid getFrom() {
        return internalMessage.getFrom();
    }

    @Override
    public Jid getTo() {
        return internalMessage.getTo();
    }

    @Override
    public void addExtension(ExtensionElement extensionElement) {
        // Duplicates are detected by element name plus namespace, so adding the same kind of
        // extension twice keeps only the first.
        if(!super.hasExtension(extensionElement.getElementName(), extensionElement.getNamespace()))
            super.addExtension(extensionElement);
        if (internalMessage != null && !internalMessage.hasExtension(extensionElement.getElementName(), extensionElement.getNamespace()))
            internalMessage.addExtension(extensionElement);
    }

    /**
     * A later value for the same name replaces the earlier one. The map is created on first use.
     */
    public void addAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new HashMap<String, String>();
        }
        attributes.put(name, value);
    }

    /**
     * The lookup goes through the wrapped message by chat-markers namespace. The result is true
     * only when that extension's name is "displayed", ignoring case.
     */
    public boolean hasDisplayedChatMarker()
    {
        ExtensionElement ce = this.getExtension(JalverexXMPPAckExtension.NAMESPACE);
        if(ce!=null)
            return ce.getElementName().equalsIgnoreCase(JalverexXMPPAckExtension.DISPLAYED_NAME);
        else
            return false;
    }

    public JalverexXMPPAckExtension getDisplayedChatMarker() {
        ExtensionElement ce = this.getExtension(JalverexXMPPAckExtension.NAMESPACE);
        if(ce!=null)
            return (JalverexXMPPAckExtension)ce;
        else
            return null;
    }

    /**
     * Uses the wrapped message's stanza id as both the new message's id and the marker id.
     */
    public JalverexXMPPMessage generateDisplayedChatMarker() {
        return generateDisplayedChatMarker(this.internalMessage.getStanzaId());
    }

    /**
     * Builds a chat-type message whose stanza id and marker id are both the given id, then wraps
     * it with the default type.
     */
    public static JalverexXMPPMessage generateDisplayedChatMarker(String stanzaId)
    {
        Message msg = new Message();
        msg.setStanzaId(stanzaId);
        msg.setType(Message.Type.chat);
        JalverexXMPPAckExtension extension = new JalverexXMPPAckExtension(stanzaId);
        msg.addExtension(extension);

        JalverexXMPPMessage jalverexXMPPMessage = new JalverexXMPPMessage(msg);
        return jalverexXMPPMessage;
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {
        if (internalMessage == null)
            return null;
        // Relies on the wrapped message writing its type as type='chat'. For example, "<message
        // to='a' type='chat'>" with type "event" becomes "<message to='a' >" and then "<message
        // type='event' to='a' >".
        String finalXML = internalMessage.toXML(enclosingNamespace).toString();
        if (jalverexType != null)
            finalXML = finalXML.replace("type='chat'", "");
        String newHeader = "<message type='"+ jalverexType +"' ";
        if (attributes != null) {
            for(String attNameI: attributes.keySet()){
                newHeader += " " + attNameI + "=\"" + attributes.get(attNameI) + "\"";
            }
        }
        finalXML = finalXML.replace("<message ", newHeader);
        return finalXML;
    }

    @Override
    public String toString() {
        // Returns an empty string when there is no wrapped message, because toXML gives null then.
        CharSequence xml = toXML((String)null);
        if (xml != null)
            return xml.toString();

        return "";
    }
}
