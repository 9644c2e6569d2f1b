/*
 * Runs an Android voice-call audio session. init saves the current audio mode and speakerphone
 * state, takes transient audio focus, switches to communication mode, unmutes the microphone, then
 * builds the set of available outputs and routes to one. A headset-plug broadcast receiver
 * rebuilds that set and reroutes. onResume and onPause register and unregister that receiver
 * against the Context they are given. setSpeakerEnabled changes the preferred device and reroutes,
 * and each routing that passes the availability check runs the state-change listener, if one was
 * given. close restores the saved mode and speaker state and gives up focus; init and close are
 * each ignored when already in that state.
 */
package com.jalverex.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class JalverexAudioManager {
    private final Runnable onStateChangeListener;
    private final Set<AudioDevice> audioDevices = new HashSet<>();
    private final AudioManager audioManager;
    private Context context;
    private boolean initialized = false;
    /**
     * Holds MODE_INVALID until init captures the real mode, which close later restores.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerEnabled = false;
    private AudioDevice defaultAudioDevice;
    /**
     * The last device actually routed to; the receiver reads it to skip plug events that change
     * nothing.
     */
    private AudioDevice selectedAudioDevice;

    public JalverexAudioManager(Context context, AudioDevice defaultAudioDevice, Runnable onStateChangeListener) {
        this.context = context;
        this.onStateChangeListener = onStateChangeListener;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.defaultAudioDevice = defaultAudioDevice;
    }

    public void init() {
        if (initialized) {
            return;
        }
        savedAudioMode = audioManager.getMode();
        savedSpeakerEnabled = audioManager.isSpeakerphoneOn();
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        _setMicrophoneMute(false);

        // The context must still be set here, because hasEarpiece returns false without one and
        // the earpiece would then be left out of the set.
        updateAudioDeviceState(hasWiredHeadset());
        registerForWiredHeadsetIntentBroadcast();
        initialized = true;
    }

    private boolean hasWiredHeadset() {
        return audioManager.isWiredHeadsetOn();
    }

    /**
     * A headset excludes both other outputs. Without one, the speaker is always listed and the
     * earpiece only when the device reports telephony. If the default is not in the set, for
     * example EARPIECE without telephony, setAudioDevice returns early and the previous selection
     * stays.
     */
    private void updateAudioDeviceState(boolean hasWiredHeadset) {
        audioDevices.clear();
        if (hasWiredHeadset) {
            audioDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            audioDevices.add(AudioDevice.SPEAKER);
            if (hasEarpiece()) {
                audioDevices.add(AudioDevice.EARPIECE);
            }
        }
        if (hasWiredHeadset) {
            setAudioDevice(AudioDevice.WIRED_HEADSET);
        } else {
            setAudioDevice(defaultAudioDevice);
        }
    }

    private BroadcastReceiver wiredHeadsetReceiver;

    BroadcastReceiver getWiredHeadsetReceiver() {
        if (wiredHeadsetReceiver == null) {
            wiredHeadsetReceiver = new BroadcastReceiver() {

                private static final int STATE_UNPLUGGED = 0;
                private static final int STATE_PLUGGED = 1;

                @Override
                public void onReceive(Context context, Intent intent) {
                    // A broadcast without a "state" extra counts as unplugged. Values other than 0
                    // or 1 match no case and change nothing.
                    int state = intent.getIntExtra("state", STATE_UNPLUGGED);
                    boolean hasWiredHeadset = state == STATE_PLUGGED;
                    switch (state) {
                        case STATE_UNPLUGGED:
                            updateAudioDeviceState(hasWiredHeadset);
                            break;
                        case STATE_PLUGGED:
                            // Repeated plug broadcasts while the headset is already selected are
                            // ignored, so the listener does not fire again.
                            if (selectedAudioDevice != AudioDevice.WIRED_HEADSET) {
                                updateAudioDeviceState(hasWiredHeadset);
                            }
                            break;
                    }
                }
            };
        }
        return wiredHeadsetReceiver;
    }

    private void registerForWiredHeadsetIntentBroadcast() {
        // Uses the context given to the constructor.
        onResume(getContext());
    }

    public void onResume(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // Unregisters from the old context before replacing it, so one receiver is never
        // registered twice. This also discards the receiver, so a fresh one is created below.
        unregisterForWiredHeadsetIntentBroadcast();
        this.context = context;
        if (getContext() != null) {
            // From API level 34 the receiver is registered with RECEIVER_NOT_EXPORTED; earlier
            // levels use the two-argument overload.
            if (Build.VERSION.SDK_INT >= 34) {
                getContext().registerReceiver(getWiredHeadsetReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(getWiredHeadsetReceiver(), filter);
            }
        }
    }

    public void onPause() {
        unregisterForWiredHeadsetIntentBroadcast();
        // Without a context, hasEarpiece reports false until onResume supplies a new one.
        context = null;
    }

    Context getContext() {
        return this.context;
    }

    private void unregisterForWiredHeadsetIntentBroadcast() {
        if (getContext() != null && wiredHeadsetReceiver != null) {
            getContext().unregisterReceiver(wiredHeadsetReceiver);
        }
        wiredHeadsetReceiver = null;
    }

    /**
     * Calls the system only when the state differs from the one requested.
     */
    private void _setSpeakerEnabled(final boolean enable) {
        if (audioManager.isSpeakerphoneOn() != enable) {
            audioManager.setSpeakerphoneOn(enable);
        }
    }

    private void _setMicrophoneMute(final boolean on) {
        if (audioManager.isMicrophoneMute() != on) {
            audioManager.setMicrophoneMute(on);
        }
    }

    /**
     * Earpiece presence is inferred from the telephony feature flag.
     */
    private boolean hasEarpiece() {
        if (getContext() != null && getContext().getPackageManager() != null) {
            return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }
        return false;
    }

    /**
     * Stores the preference even when it cannot be applied now. Example: with a headset plugged,
     * enabled=false sets EARPIECE, but the set holds only WIRED_HEADSET, so nothing changes until
     * an unplug routes to the earpiece.
     */
    public void setSpeakerEnabled(boolean enabled) {
        defaultAudioDevice = enabled ? AudioDevice.SPEAKER : AudioDevice.EARPIECE;
        setAudioDevice(defaultAudioDevice);
    }

    /**
     * Reports the stored preference, not the route currently selected.
     */
    public boolean isSpeakerEnabled() {
        return defaultAudioDevice == AudioDevice.SPEAKER;
    }

    private void setAudioDevice(AudioDevice device) {
        // Also stops a null device, since the set never contains null, before the switch would
        // reach it.
        if (!audioDevices.contains(device)) {
            // skip if device not currently available
            return;
        }
        switch (device) {
            case SPEAKER:
                _setSpeakerEnabled(true);
                selectedAudioDevice = AudioDevice.SPEAKER;
                break;
            case EARPIECE:
                _setSpeakerEnabled(false);
                selectedAudioDevice = AudioDevice.EARPIECE;
                break;
            case WIRED_HEADSET:
                _setSpeakerEnabled(false);
                selectedAudioDevice = AudioDevice.WIRED_HEADSET;
                break;
            default:
                return;
        }
        onAudioManagerChangedState();

    }

    private void onAudioManagerChangedState() {
        if (onStateChangeListener != null) {
            onStateChangeListener.run();
        }
    }

    public void close() {
        if (!initialized) {
            return;
        }

        unregisterForWiredHeadsetIntentBroadcast();
        // The receiver is removed first, so a plug event cannot reroute after the saved state is
        // restored.
        _setSpeakerEnabled(savedSpeakerEnabled);
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(null);
        initialized = false;
        context = null;
    }

    public enum AudioDevice {
        EARPIECE,
        SPEAKER,
        WIRED_HEADSET,
    }
}
