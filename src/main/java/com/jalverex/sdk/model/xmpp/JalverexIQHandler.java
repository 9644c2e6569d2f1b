/*
 * Each incoming IQ request is forwarded to the wrapped JalverexIQHandlerI, and that callback's
 * return value becomes the reply. getSetTypeHandler and getGetTypeHandler each create one typed
 * copy on first call and cache it, so repeated calls return the same instance. Both copies share
 * this handler's callback and element name.
 */
package com.jalverex.sdk.model.xmpp;

import com.jalverex.sdk.internal.JalverexLog;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;

/**
 * Adapts a JalverexIQHandlerI to Smack's IQRequestHandler for one element name. The public
 * constructor leaves type null; the typed variants come from getSetTypeHandler and
 * getGetTypeHandler.
 */
public class JalverexIQHandler implements IQRequestHandler {
    private JalverexIQHandlerI customHandler;
    private String element;
    private IQ.Type type;

    private JalverexIQHandler setHandler = null;
    private JalverexIQHandler getHandler = null;

    public JalverexIQHandler(JalverexIQHandlerI handler, String elem) {
        customHandler = handler;
        element = elem;
    }

    private JalverexIQHandler(IQ.Type t, JalverexIQHandlerI handler, String elem) {
        type = t;
        customHandler = handler;
        element = elem;
    }

    @Override
    public IQ handleIQRequest(IQ iqRequest) {
        // Without a callback, the request XML is logged and null is returned, so no reply IQ is
        // produced.
        if (customHandler != null) {
            return customHandler.handleIQ(iqRequest);
        } else {
            JalverexLog.VDLog("JalverexIQHandler", "customHandler not set " + iqRequest.toXML(null).toString());
            return null;
        }
    }

    @Override
    public Mode getMode() {
        // Async mode lets Smack run this handler without serializing it against other synchronous
        // request handlers.
        return Mode.async;
    }

    @Override
    public IQ.Type getType() {
        return type;
    }

    @Override
    public String getElement() {
        return element;
    }

    @Override
    public String getNamespace() {
        return null;
    }

    /**
     * The cached copy is built through the private constructor, so its own setHandler and
     * getHandler stay null until requested on that copy.
     */
    public JalverexIQHandler getSetTypeHandler() {
        if (setHandler == null)
            setHandler = new JalverexIQHandler(IQ.Type.set, customHandler, element);
        return setHandler;
    }

    public JalverexIQHandler getGetTypeHandler() {
        if (getHandler == null)
            getHandler = new JalverexIQHandler(IQ.Type.get, customHandler, element);
        return getHandler;
    }

    public interface JalverexIQHandlerI {
        IQ handleIQ(IQ iqRequest);
    }

}
