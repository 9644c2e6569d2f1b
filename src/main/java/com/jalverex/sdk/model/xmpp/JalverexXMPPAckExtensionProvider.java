/*
 * Builds a JalverexXMPPAckExtension from a parsed displayed-marker element. Only its id attribute
 * is used; nested content is ignored.
 */
package com.jalverex.sdk.model.xmpp;

import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider;

public class JalverexXMPPAckExtensionProvider extends EmbeddedExtensionProvider<JalverexXMPPAckExtension> {

    @Override
    protected
    JalverexXMPPAckExtension createReturnExtension(String currentElement, String currentNamespace,
                                                       Map<String, String> attributeMap,
                                                       List<? extends ExtensionElement> content) {
        JalverexXMPPAckExtension okExtension = new JalverexXMPPAckExtension();
        // If the element had no id attribute, Map.get yields null and the extension's id stays
        // null.
        okExtension.setElementID(attributeMap.get("id"));
        return okExtension;
    }
}
