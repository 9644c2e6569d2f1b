/*
 * Event-driven finite state machine where integer states map to tables of named-event handlers,
 * and each event runs the current state's handler or its wildcard fallback. A transition started
 * with enter runs the old state's exit handler, switches the state, runs the new state's entry
 * handler, then replays queued events. While a transition is flagged, any event other than entry
 * or exit is postponed into the shared queue. Handlers can also defer events and flush them later
 * through the callbacks from enqueue() and flushEvents().
 */
package com.jalverex.sdk.othersource.fsmachine;

import android.os.Handler;
import android.os.Looper;

import com.jalverex.sdk.internal.JalverexLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class FSmeh {

    private Handler runQueue;

    /**
     * Once currentState equals this value, enter ignores every further transition; -999 applies
     * until setFinalState is called.
     */
    private Integer finalState;
    /**
     * Outer key is the state as a decimal string (state 3 is stored under "3"); inner key is the
     * event name, or kAny as the fallback.
     */
    private HashMap<String, HashMap<String, On>> states;
    /**
     * -1 until the first enter, which stateTag prints as FSMEH_INIT; the first transition still
     * sends its exit event against "-1".
     */
    private Integer currentState;

    public static final String kEntry = "entry";
    public static final String kExit = "exit";
    public static final String kAny = "*";

    public static final On.OnCB NO_OP = new On.OnCB() { public void on(String data, ArrayList args) {}};

    private boolean logEnabled = false;
    private String tag = "FSmeh";

    public interface FSmehStateCallback {
        void onStateEntry(Integer newState);
        void onStateExit(Integer oldState);
        String nameForState(Integer state);
    }
    private FSmehStateCallback stateCallback;


    private ArrayList queuedEvents;

    /**
     * Set by the public enter and cleared when the transition finishes or is skipped; while true,
     * _process postpones ordinary events.
     */
    private boolean isTransitingState;

    public FSmeh (HashMap states, Handler defaultQueue) {
        this.finalState = -999;
        this.states = new HashMap<>();
        if (states != null) { this.states.putAll(states); }
        this.runQueue = defaultQueue;
        if (this.runQueue == null) { this.runQueue = new Handler(Looper.getMainLooper()); }
        this.currentState = -1;
        this.isTransitingState = false;
    }

    public FSmeh (Handler runQueue) {
        this(null, runQueue);
    }

    public void setFinalState(Integer finalState) {
        this.finalState = finalState;
    }

    public void setLog(boolean shouldLog, String logTag) {
        this.logEnabled = shouldLog;
        if (logTag != null) {
            this.tag = logTag;
        }
    }

    public void setStateCallback(FSmehStateCallback callback) {
        stateCallback = callback;
    }

    public Integer getState() {
        return this.currentState;
    }

    public void add(Integer state, On ons) {
        this.addHandlers(state, group(ons));
    }

    /**
     * Merges into the state's existing table instead of replacing it: an On whose event is already
     * registered overwrites the earlier one, and the last duplicate in group wins.
     */
    public void addHandlers(Integer state, ArrayList<On> group) {
        HashMap<String, On> groupMap = new HashMap<>();
        HashMap<String, On> existingState = states.get("" + state);
        if (existingState != null) {
            groupMap.putAll(existingState);
        }
        for (On o: group) {
            groupMap.put(o.event, o);
        }
        states.put("" + state, groupMap);
    }

    /**
     * _process returns early on a null event, so an On with a null event could never be reached
     * and is dropped here.
     */
    public static ArrayList<On> group(On... ons) {
        ArrayList<On> ret = new ArrayList<>();
        for (On o: ons) {
            if (o.event != null) {
                ret.add(o);
            }
        }
        return ret;
    }

    /**
     * Raises the flag before delegating, so events processed by exit or entry handlers wait in the
     * queue until the new state is in place.
     */
    public void enter(Integer state) {
        this.isTransitingState = true;
        this.enter(state, null);
    }


    public void process(String event) {
        this.process(event, null);
    }

    public void process(String event, ArrayList args) {
        this._process(event, this.currentState, args);
    }

    private void enter(Integer state, ArrayList args) {
        // Entering the current state, or any state after the final one is reached, sends no exit
        // or entry events; the flag is still cleared so later events are not postponed.
        if (Objects.equals(this.currentState, state) || Objects.equals(this.currentState, this.finalState)) {
            this.isTransitingState = false;
            return;
        }
        if (logEnabled) {
            JalverexLog.VILog(tag, "****************************************************** START");
            JalverexLog.VILog(tag, "Transitioning from " + this.currentState + " to " + state);
            JalverexLog.VILog(tag, "Transitioning from " + this.stateTag(this.currentState) + " to " + this.stateTag(state));
            JalverexLog.VILog(tag, "Args " + args);
            JalverexLog.VILog(tag, "****************************************************** END");
        }
        // Send exit event for current state
        this._process(kExit, this.currentState, args);
        // Do state switch
        this.currentState = state;
        // Send entry event for new state
        this._process(kEntry, this.currentState, args);
        // process queued evs
        this.isTransitingState = false;
        // Flushed only after the flag is cleared; otherwise each replayed event would be postponed
        // again.
        this.flushQueue();
    }

    private String stateTag(Integer state) {
        if (state == -1) {
            return "FSMEH_INIT";
        }
        if (this.stateCallback != null) {
            return this.stateCallback.nameForState(state);
        }
        return "" + state;
    }

    private void _process(String event, Integer state, ArrayList args) {
        if (event == null) { return; }
        if (logEnabled) {
            JalverexLog.VILog(tag, "Processing event " + event + " on state " + this.stateTag(this.currentState));
            JalverexLog.VILog(tag, "with args " + args);
        }
        // Checked case-insensitively here, while the callbacks and the handler lookup below
        // compare exactly. Postponed events go to the head of the queue, so several postponed in
        // one transition replay newest first, ahead of events added through enqueue.
        if (isTransitingState && !(kEntry.equalsIgnoreCase(event) || kExit.equalsIgnoreCase(event))) {
            if (logEnabled) {
                JalverexLog.VILog(tag, "Processing event " + event + " posponed because a state transiting is in progress");
            }
            this.enqueue(event, args, true);
            return;
        }
        if (this.stateCallback != null) {
            if (kEntry.equals(event)) {
                this.stateCallback.onStateEntry(state);
            }
            if (kExit.equals(event)) {
                this.stateCallback.onStateExit(state);
            }
        }
        HashMap<String, On> sste = null;
        String strstate = "" + state;
        if (this.states.containsKey(strstate)) {
            sste = this.states.get(strstate);
        }
        if (sste != null) {
            On onEvent = null;
            // Exact event name first, then kAny; with neither, the event is dropped without
            // notice.
            if (sste.containsKey(event)) {
                onEvent = sste.get(event);
            }
            if (onEvent == null) {
                if (sste.containsKey(kAny)) {
                    onEvent = sste.get(kAny);
                }
            }
            if (onEvent != null) {
                onEvent.callback.on(event, (args != null)?(args):(new ArrayList<>()));
            }
        }
    }

    // Event queueing

    public On.OnCB enqueue() {
        // The returned callback appends the event it receives, with its args, to the tail of the
        // queue, so it can serve as an On callback that defers an event.
        return new On.OnCB() { public void on(String data, ArrayList args) { FSmeh.this.enqueue(data, args); } };
    }

    public On.OnCB flushEvents() {
        return new On.OnCB() { public void on(String data, ArrayList args) { FSmeh.this.flushQueue(); } };
    }

    private void enqueue(String event, ArrayList args, boolean atBegin) {
        if (queuedEvents == null) {
            queuedEvents = new ArrayList<>();
        }
        if (logEnabled) {
            JalverexLog.VILog(tag, "<<<< enqueueing " + event + "  " + args);
        }
        EnqueueableEvent e = new EnqueueableEvent(event, args);
        if (atBegin) {
            queuedEvents.add(0, e);
            return;
        }
        queuedEvents.add(e);
    }

    public void enqueue(String event, ArrayList args) {
        this.enqueue(event, args, false);
    }

    /**
     * Drains a snapshot and clears the live queue first, so events enqueued during replay wait for
     * the next flush instead of extending this loop. Each event runs against whatever state is
     * current when it is dispatched.
     */
    public void flushQueue() {
        if (queuedEvents != null) {
            ArrayList toProcess = new ArrayList<>();
            toProcess.addAll(queuedEvents);
            queuedEvents.clear();
            while (toProcess.size() > 0) {
                EnqueueableEvent e = (EnqueueableEvent) toProcess.get(0);
                toProcess.remove(0);
                if (logEnabled) {
                    JalverexLog.VILog(tag, ">>>> dequeueing " + e.event + "  " + e.arguments);
                }
                this.process(e.event, e.arguments);
            }
        }
    }

    // Stuff classes
    private class EnqueueableEvent {
        public String event;
        public ArrayList arguments;
        public EnqueueableEvent(String e, ArrayList a) {
            event = e;
            arguments = a;
        }
    }

}
