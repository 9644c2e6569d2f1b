/*
 * Holds the on/off state of local and remote audio and video, plus a named media state. The four
 * flags change silently. Each setCurrentState call passes this object to JalverexWebRTCManager2
 * and then asks JalverexCore to show the contact widget, so flags set before the state change are
 * the ones that listener sees.
 */
package com.jalverex.sdk.internal;

public class JalverexMedia {

    public static final String kStateIdle = "idle";
    public static final String kStateOffered = "offered";
    public static final String kStateOffering = "offering";
    public static final String kStateTransiting = "transiting";
    public static final String kStateUnknown = "unknown";

    private boolean localVideoEnabled = false;
    private boolean localAudioEnabled = false;
    private boolean remoteVideoEnabled = false;
    private boolean remoteAudioEnabled = false;

    /**
     * Starts as kStateUnknown. The field is package-private, so assigning it directly skips the
     * notifications that setCurrentState sends.
     */
    String currentState = kStateUnknown;

    /**
     * Replaces all four flags at once without notifying anyone.
     */
    void set(boolean localAudioEnabled, boolean localVideoEnabled, boolean remoteAudioEnabled, boolean remoteVideoEnabled) {
        this.localAudioEnabled = localAudioEnabled;
        this.localVideoEnabled = localVideoEnabled;
        this.remoteAudioEnabled = remoteAudioEnabled;
        this.remoteVideoEnabled = remoteVideoEnabled;
    }

    void setCurrentState(String currentState) {
        this.currentState = currentState;

        JalverexWebRTCManager2.manager().onMediaStateChange(this);

        JalverexCore.manager().showContactWidget();
    }

    public boolean isLocalVideoEnabled() {
        return localVideoEnabled;
    }

    void setLocalVideoEnabled(boolean localVideoEnabled) {
        this.localVideoEnabled = localVideoEnabled;
    }

    public boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    void setLocalAudioEnabled(boolean localAudioEnabled) {
        this.localAudioEnabled = localAudioEnabled;
    }

    public boolean isRemoteVideoEnabled() {
        return remoteVideoEnabled;
    }

    void setRemoteVideoEnabled(boolean remoteVideoEnabled) {
        this.remoteVideoEnabled = remoteVideoEnabled;
    }

    public boolean isRemoteAudioEnabled() {
        return remoteAudioEnabled;
    }

    void setRemoteAudioEnabled(boolean remoteAudioEnabled) {
        this.remoteAudioEnabled = remoteAudioEnabled;
    }

    /**
     * True only when both remote flags and both local flags are off.
     */
    public boolean isAllOff() {
        return !isRemoteAudioEnabled() && !isRemoteVideoEnabled() && isLocalOff();
    }

    public boolean isLocalOff() {
        return !isLocalAudioEnabled() && !isLocalVideoEnabled();
    }

    @Override
    public String toString() {
        return "LocalAudio:" + this.isLocalAudioEnabled() + " LocalVideo:" + this.isLocalVideoEnabled() + " RemoteAudio:" + this.isRemoteAudioEnabled() + " RemoteVideo:" + this.isRemoteVideoEnabled();
    }
}
