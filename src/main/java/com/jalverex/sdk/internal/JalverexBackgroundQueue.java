/*
 * Wraps a single looper thread as an Executor. The constructor names and starts the thread and
 * blocks until its Handler exists, so tasks can be posted right away. A running flag, guarded by
 * the instance lock, decides whether execute and executeDelayed post or only log. requestStop
 * clears the flag and posts a task that quits the looper and then runs an optional callback on
 * that thread. checkOnLooperThread compares the caller's thread id with the one recorded at
 * startup.
 */
package com.jalverex.sdk.internal;

import static com.jalverex.sdk.internal.JalverexLog.VDLog;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class JalverexBackgroundQueue extends Thread implements Executor {

    private String tag = "";

    /**
     * The monitor that hands the new thread's Handler back to the thread waiting in requestStart.
     */
    private final Object looperStartedEvent = new Object();

    private long threadId;
    private boolean running;

    private Handler handler;

    /**
     * A tag without the "JalverexSDK" prefix gets it plus a space; a null tag keeps the default
     * thread name and logs under the bare prefix. The thread is started and its handler ready
     * before the constructor returns.
     */
    public JalverexBackgroundQueue(String tag) {
        String prefix = "JalverexSDK";
        String correctedTag = tag;
        if (correctedTag != null && !correctedTag.startsWith(prefix)) {
            correctedTag = prefix + " " + correctedTag;
        }
        if (correctedTag != null) {
            setName(correctedTag);
        }
        this.tag = correctedTag != null ? correctedTag : prefix;
        handler = null;
        running = false;
        requestStart();
    }

    public JalverexBackgroundQueue() {
        this(null);
    }

    @Override
    public void run() {
        // Must come before new Handler(), which binds to the current thread's Looper.
        Looper.prepare();

        synchronized (looperStartedEvent) {
            VDLog(tag, "New thread started with ID: " + Thread.currentThread().getId());
            handler = new Handler();
            threadId = Thread.currentThread().getId();
            // The Handler and thread id are set and the waiter notified while holding the same
            // monitor, so the wait loop sees a non-null handler when it wakes.
            looperStartedEvent.notify();
        }

        Looper.loop();
    }

    public synchronized void requestStart() {
        if (running) {
            // Just silently return so that repeated calls can be tolerated
            return;
        }

        running = true;
        handler = null;

        start();

        synchronized (looperStartedEvent) {
            // Re-checking the handler after every wake-up keeps a spurious wake-up from returning
            // before the handler exists.
            while (handler == null) {
                // Can not just wait here because the thread can be finished and
                // before we wait it wouldn't be notified
                try {
                    looperStartedEvent.wait();
                } catch (InterruptedException e) {
                    VDLog(tag, "Can not start looper thread");
                    running = false;
                }
            }
        }
    }

    public synchronized void requestStop(final Runnable done) {
        if (!running) {
            VDLog(tag, "Stopping thread... not running " + getName());
            return;
        }

        running = false;
        VDLog(tag, "Stopping thread... " + getName());

        handler.post(new Runnable() {
            @Override
            public void run() {
                // quitSafely still delivers messages already due but drops delayed ones due later.
                // The callback then runs on the looper thread after the quit request.
                Looper.myLooper().quitSafely();
                if (done != null) {
                    done.run();
                }
                VDLog(tag, "Looper thread finished " + getName());
            }
        });

    }

    public void requestStop() {
        requestStop(null);
    }

    public boolean checkOnLooperThread() {
        return Thread.currentThread().getId() == threadId;
    }

    @Override
    public synchronized void execute(Runnable runnable) {
        // After requestStop, tasks are dropped with only a log line.
        if (!running) {
            VDLog(tag, "Running looper executor without calling requestStart()"+ getName());
            return;
        }
        handler.post(runnable);
    }

    public synchronized void executeDelayed(Runnable runnable, int delayMillis) {
        if (!running) {
            VDLog(tag, "Running looper executor without calling requestStart()"+ getName());
            return;
        }
        // A delay that ends after requestStop is never delivered, because quitSafely discards it.
        handler.postDelayed(runnable, delayMillis);
    }


}
