/*
 * Process-wide entry point for call control. manager() lazily creates one shared instance, and
 * stop, mute, camera, view binding, resume/pause, media-state and protocol events are all routed
 * through it. The class also defines the hook and track event names and four public state keys. No
 * method keeps state. getState always returns IDLE, and getMainHandler and getWebRTCId return
 * null. Status checks return false, except switchLocalAudioMuted, which returns true. The
 * remaining methods have empty bodies, so callbacks handed to stop, switchCamera and getWebRTC are
 * never invoked.
 */
package com.jalverex.sdk.internal;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.jalverex.sdk.internal.webrtc.JalverexWebRTCSessionState;

import org.json.JSONObject;

public class JalverexWebRTCManager2 {
    /**
     * Shared instance, set on the first manager() call; nothing in this class clears it, so later
     * calls reuse the same object.
     */
    private static JalverexWebRTCManager2 sInstance;

    // Hook event names
    final static String kRemote_SdpReq = "remote.sdpreq";
    final static String kRemote_SignallingState = "remote.signallingstate";
    final static String kRemote_IceState = "remote.icestate";
    final static String kLocal_MediaState = "local.mediastate";
    final static String kLocal_AddTrack = "local.addtrack";
    final static String kLocal_Ice = "local.ice";
    final static String kRemote_Ice = "remote.ice";
    final static String kRemote_Sdp = "remote.sdp";
    final static String kLocal_Transit = "local.transit";
    final static String kLocal_ConnectionState = "local.connectionstate";
    final static String kLocal_IceConnectionState = "local.iceconnectionstate";
    final static String kLocal_IceGatheringState = "local.icegatheringstate";
    final static String kLocal_NegotiationNeeded = "local.negotiationneeded";
    final static String kLocal_SignallingState = "local.signalingstate";
    final static String kLocal_DataChannel = "local.datachannel";
    final static String kLocal_IceError = "local.iceerror";
    
    /**
     * Bare state names without the local. or remote. prefix used by the hook event names above.
     */
    public static String CONNECTION_STATE = "connectionstate";
    public static String SIGNALLING_STATE = "signallingstate";
    public static String ICE_GATHERING_STATE = "icegatheringstate";
    public static String ICE_STATE = "icestate";

    // Tracks
    final static String kLocal_WebRTC_Created = "local.webrtccreated";
    final static String kRemote_Track = "remote.track";
    final static String kRemote_Track_Ended = "remote.track.ended";
    final static String kLocal_Track_Ended = "local.track.ended";
    final static String kRemote_Track_Unmute = "remote.track.unmute";
    final static String kLocal_Track_Unmute = "local.track.unmute";
    final static String kRemote_Track_Mute = "remote.track.mute";
    final static String kLocal_Track_Mute = "local.track.mute";
    final static String kTrackKindVideo = "track.kind.video";
    final static String kTrackKindAudio = "track.kind.audio";

    /**
     * Two session modes; protected, so subclasses and same-package code can refer to it.
     */
    protected enum JalverexWebRTCMode {
        P2P,
        RECORDER,
    }

    /**
     * The first call constructs the instance, and every later call returns that same object.
     */
    public static JalverexWebRTCManager2 manager() {
        if (sInstance == null) {
            sInstance = new JalverexWebRTCManager2();
        }
        return sInstance;
    }

    /**
     * Same as stop(Runnable) with no success callback.
     */
    public void stop() {
        this.stop(null);
    }

    public void stop(Runnable onSuccess) {

    }

    public boolean isAudioCall() {
        return false;
    }

    // Handler
    @Nullable
    synchronized Handler getMainHandler() {
        return null;
    }

    // Internal trigger
    void process(String event) {
        // Passes a null param; the two-argument form ignores both the event and the param.
        process(event, null);
    }

    void process(String event, Object param) {
        
    }

    public boolean isVideoCall() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public JalverexWebRTCSessionState getState() {
        // Always IDLE whatever was passed to setState, because setState stores nothing.
        return JalverexWebRTCSessionState.IDLE;
    }

    void setState(JalverexWebRTCSessionState newState) {

    }

    public boolean switchLocalAudioMuted() {
        // Reports true without changing any mute state, while isLocalAudioMuted still reports
        // false.
        return true;
    }

    public void setLocalAudioMuted(boolean value) {

    }

    public boolean isLocalAudioEnabled() {
        return false;
    }

    public boolean isLocalAudioMuted() {
        return false;
    }

    public boolean isLocalVideoEnabled() {
        return false;
    }

    public boolean isRemoteAudioEnabled() {
        return false;
    }

    public boolean isRemoteVideoEnabled() {
        return false;
    }

    public boolean isUsingBackCamera() {
        return false;
    }

    public boolean isUsingFrontCamera() {
        return false;
    }

    public void switchCamera(final Runnable success) {
    }


    public void setLocalView(final JalverexVideoView videoView) {
    }

    public void setRemoteView(final JalverexVideoView videoView) {

    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onMediaStateChange(JalverexMedia media) {
    }

    // Events
    public void onProtocolEvent(Object obj, String event, String topic, Object data) {
    }

    // Util
    public String getWebRTCId() {
        return null;
    }

    static boolean isLibraryAvailable() {
        // Always false here, so any caller that checks availability first takes its no-library
        // path.
        return false;
    }

    public void reinitStateMachine() {
    }

    void _sendToRemote(String event, String topic, Object data) {
    }

    /**
     * Neither overload invokes the callback, so code waiting on it never proceeds.
     */
    public void getWebRTC(JalverexWebRTCMakerCallback cb) {
    }

    public void getWebRTC(JSONObject options, JalverexWebRTCMakerCallback cb) {
    }
}
