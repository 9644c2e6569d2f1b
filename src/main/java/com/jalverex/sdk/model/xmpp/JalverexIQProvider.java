/*
 * Reads the attributes of the opening element, then advances the pull parser until a closing
 * request or event tag. Along the way it takes the text of every json child in the urn:xmpp:json:0
 * namespace. A later json child that parses successfully replaces an earlier one. The opening tag
 * name becomes the element name of the returned JalverexIQ.
 */
package com.jalverex.sdk.model.xmpp;

import com.jalverex.sdk.internal.JalverexLog;
import com.jalverex.sdk.model.JalverexEvent;

import java.util.HashMap;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Turns a request or event element into a JalverexIQ whose JalverexEvent holds the type, code, freq
 * and the parsed JSON payload.
 */
public class JalverexIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser xmlPullParser, int i) throws Exception {

        String tagName = xmlPullParser.getName();
        String nameSpace = xmlPullParser.getNamespace();
        String eventName = null;
        String eventSubname = null;
        String freq = null;
        Object eventData = null;

        // Attributes are read only for request or event elements in the jalverex namespace. Any
        // other element is still consumed, but its name, code and freq stay null.
        if ((tagName.equals("request") || tagName.equals("event")) && nameSpace.equals("http://jalverex.org/xmpp")) {
            eventName = xmlPullParser.getAttributeValue("", "type");
            eventSubname = xmlPullParser.getAttributeValue("", "code");
            freq = xmlPullParser.getAttributeValue("", "freq");
        }

        boolean done = false;

        while (!done) {
            // For example, <request type='x' code='y'><json
            // xmlns='urn:xmpp:json:0'>{"a":1}</json></request> yields name "x", code "y" and a
            // JSONObject {"a":1}. The loop stops at </request>.
            int eventType = xmlPullParser.next();
            String currentTag = xmlPullParser.getName();
            String currentNameSpace = xmlPullParser.getNamespace();

            if (eventType == XmlPullParser.START_TAG) {
                if (currentTag.equals("json") && currentNameSpace.equals("urn:xmpp:json:0")) {

                    // nextText leaves the parser on the json end tag, so the next loop iteration
                    // continues after it.
                    String json = xmlPullParser.nextText();
                    if (json != null) {
                        // malformed JSON keeps the previously parsed data
                        if(json.startsWith("[")){
                            try {
                                eventData = new JSONArray(json);
                            } catch (Exception e) { }
                        }else
                        {
                            try {
                                eventData = new JSONObject(json);
                            } catch (Exception e) { }
                        }
                    }
                    else
                        JalverexLog.VDLog("JalverexSDK", "Error parsing json " + json);
                }
            } else if ((eventType == XmlPullParser.END_TAG) && (xmlPullParser.getName().equals("request") || currentTag.equals("event"))) {
                done = true;
            }
        }

        JalverexEvent event = new JalverexEvent();
        event.eventName = eventName;
        event.eventSubname = eventSubname;
        // The map is created only if the new event has none. freq is added only when the opening
        // element carried it.
        if (event.attributes == null)
            event.attributes = new HashMap<String, String>();
        if (freq != null)
            event.attributes.put("freq",freq);
        event.eventData = eventData;

        // The String constructor makes tagName the IQ's element name. setEvent then copies the
        // event's name, code and data into the IQ.
        JalverexIQ iq = new JalverexIQ(tagName);
        iq.setEvent(event);

        return iq;
    }


}
