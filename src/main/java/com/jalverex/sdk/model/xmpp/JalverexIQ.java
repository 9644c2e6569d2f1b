package com.jalverex.sdk.model.xmpp;

import com.jalverex.sdk.model.JalverexEvent;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.IQ;

/**
 * IQ for a JalverexEvent. It carries type and optional code attributes and a JSON payload inside a
 * urn:xmpp:json:0 child.
 */
public class JalverexIQ extends IQ implements ExtensionElement {

    private static String XMLNS = "http://jalverex.org/xmpp";

    public JalverexEvent event;

    protected String id;
    protected String name;
    protected String subname;
    protected Object data;
    private String NAME = "request";

    public JalverexIQ(IQ jalverexIq)
    {
        super(jalverexIq);
    }

    /**
     * The argument is passed to IQ as the child element name and also becomes the extension
     * element name, e.g. "request" or "event".
     */
    public JalverexIQ(String type)
    {
        super(type);
        NAME = type;
    }

    public void setEvent(JalverexEvent event)
    {
        this.event = event;
        // A null event leaves the id, name, subname and data fields unchanged.
        if (event != null) {
            this.id = event.packetID;
            this.name = event.eventName;
            this.subname = event.eventSubname;
            this.data = event.eventData;
        }
    }

    @Override
    public Type getType() {
        // isRequestIQ() is always true and Smack routes request IQs only as get or set, so result
        // and error IQs still report get and reach the get handler.
        return super.getType() == Type.set ? Type.set : Type.get;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        // Builds its own builder from this IQ instead of extending the one passed in.
        IQChildElementXmlStringBuilder xmpp = new IQChildElementXmlStringBuilder(this);

        xmpp.attribute("type", name);
        if (subname != null) {
            xmpp.attribute("code", subname);
        }

        xmpp.rightAngleBracket();

        xmpp.halfOpenElement("json")
                .attribute("xmlns", "urn:xmpp:json:0")
                .rightAngleBracket();
        // Missing data is written as "{}", so the json element always contains an object or array.
        xmpp.escape(data!=null?data.toString():"{}");
        xmpp.closeElement("json");

        return xmpp;
    }

    @Override
    public boolean isRequestIQ() {
        return true;
    }

    // ExtensionElement
    @Override
    public String getNamespace() {
        return XMLNS;
    }

    @Override
    public String getElementName() {
        return NAME;
    }
}
