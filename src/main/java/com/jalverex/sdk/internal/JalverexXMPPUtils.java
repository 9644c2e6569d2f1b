/*
 * Builds and inspects Smack XMPP stanzas for delivery receipts and chat states. The generators
 * each create a new Message: a receipt either answering a received stanza or carrying only an id,
 * and a chat-type composing notification wrapped in JalverexXMPPMessage with a timestamp
 * attribute. The checks read extensions from a stanza: isReceipt relies on getReceipt's lookup,
 * and isTyping compares the chat-state element name with composing.
 */
package com.jalverex.sdk.internal;

import com.jalverex.sdk.model.xmpp.JalverexXMPPMessage;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;

public class JalverexXMPPUtils {
    /* Delivery Receipt
     <message to='HOST' from='CLIENT'>
         <received xmlns='urn:xmpp:receipts' id='HOST_ID'/>
     </message>
    */
    public static Message generateDeliveryReceipt(final Stanza data) {
        // Swaps the addresses so the receipt goes back to the sender, and reuses the received
        // stanza id both as this message's id and as the receipt's id.
        final Message msg = new Message();
        msg.setFrom(data.getTo());
        msg.setTo(data.getFrom());
        msg.setStanzaId(data.getStanzaId());
        msg.addExtension(new DeliveryReceipt(data.getStanzaId()));
        return msg;
    }

    public static Message generateDeliveryReceipt(final String id) {
        // No to or from address is set, so the caller has to address this message before it can
        // reach anyone.
        final Message msg = new Message();
        msg.setStanzaId(id);
        msg.addExtension(new DeliveryReceipt(id));
        return msg;
    }

    /*
     <message type='chat'>
         <composing xmlns='http://jabber.org/protocol/chatstates'/>
     </message>
      */
    public static JalverexXMPPMessage generateIsTyping() {
        final Message msg = new Message();
        msg.setType(Message.Type.chat);
        JalverexXMPPMessage isTyping = new JalverexXMPPMessage(msg);
        // Current epoch time in milliseconds, stored as a decimal string.
        isTyping.addAttribute("ts", System.currentTimeMillis()+"");
        isTyping.addExtension(new ChatStateExtension(ChatState.composing));
        return isTyping;
    }

    // Check if can be considered a receipt
    public static boolean isReceipt(Stanza message) {
        return getReceipt(message) != null;
    }

    // Get the optional receipt if exists
    public static DeliveryReceipt getReceipt(Stanza message) {
        // Looks up the received element under the receipts namespace. Returns
        // null when none is present.
        return (DeliveryReceipt) message.getExtension(DeliveryReceipt.ELEMENT, DeliveryReceipt.NAMESPACE);
    }

    /* HAS CHATSTATE ? */
    public static boolean hasChatState(Stanza message) {
        // The lookup is by namespace only, so any chat state such as active, paused or gone
        // counts, not just composing.
        return message.getExtension(ChatStateExtension.NAMESPACE) != null;
    }

    /* IS TYPING ? */
    public static boolean isTyping(Stanza message) {
        ExtensionElement chatState = message.getExtension(ChatStateExtension.NAMESPACE);
        // A stanza with no chat-state extension yields false instead of dereferencing null.
        return chatState != null ? "composing".equals(chatState.getElementName()) : false;
    }

}
