/*
 * Call-session object offering initialization from JSON options, offers, remote descriptions and
 * ICE candidates, local and remote canvases, camera choice, speaker and mute control, and
 * resume/pause hooks, while holding no state. Each getter returns a fixed value: the session id is
 * an empty string, enabled, speaker and headphone checks are false, and both mute checks and
 * isUsingFrontCamera are true. Canvases and the initial configuration are null, and getCameras
 * yields a new empty list. Every other method has an empty body, so Runnables and callbacks passed
 * to init, transit, stop, setCamera, switchCamera and clone are never run.
 */
package com.jalverex.sdk.internal;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.jalverex.sdk.internal.webrtc.JalverexCamera;
import com.jalverex.sdk.model.protocol.JalverexProtocolRequest;

import java.util.ArrayList;

import org.json.JSONObject;

public class JalverexWebRTC2 {

    public void clone(boolean reinitWebRTC, JalverexWebRTCMakerCallback cb) {

    }

    public JalverexWebRTC2() {
        // Delegates with disableBluetooth set to false; the target constructor keeps nothing from
        // its argument.
        this(false);
    }

    public JalverexWebRTC2(boolean disableBluetooth) {
    }

    public void init(JSONObject options, Runnable onError) {

    }

    // PROPERTY GETTERS

    public String getSessionId() {
        return "";
    }

    public boolean isLocalVideoEnabled() {
        return false;
    }

    public boolean isLocalAudioEnabled() {
        return false;
    }

    public boolean isRemoteAudioEnabled() {
        return false;
    }

    public boolean isRemoteVideoEnabled() {
        return false;
    }

    @Nullable public JSONObject getInitialConfiguration() {
        return null;
    }

    public void handleRemoteTrack(final Object track) {
    }

    public void transit(JalverexMedia media, boolean offer, Runnable onSuccess) {
    }

    public boolean isUsingFrontCamera() {
        return true;
    }

    public boolean isUsingBackCamera() {
        return false;
    }

    @Nullable
    JalverexVideoView getLocalCanvas() {
        return null;
    }

    @Nullable JalverexVideoView getRemoteCanvas() {
        return null;
    }

    /**
     * A new list is built on every call, so a caller that adds to it does not affect what later
     * calls return.
     */
    public ArrayList<JalverexCamera> getCameras() {
        return new ArrayList<>();
    }

    public void sendOffer() {
    }

    void processRemoteSessionDescription(JalverexProtocolRequest vop) {
    }

    public void processRemoteCandidate(JSONObject candidate) {
    }

    boolean isAudioMuted() {
        // Reports muted even though the enabled checks report no local audio, matching
        // isLocalAudioMuted.
        return true;
    }

    public void handleLocalTrack(final String msid) {
    }

    void removeLocalAudioTrack() {
    }

    public void setLocalCanvas(final JalverexVideoView videoView) {
    }

    public boolean isLocalAudioMuted() {
        return true;
    }

    public void setLocalAudioMuted(boolean muted) {
    }

    void onResume(Activity activity) {
    }

    boolean areHeadphonesPluggedIn() {
        return false;
    }

    void computeProximitySensorStatus() {
    }

    void computeSpeakerStatus() {
    }

    void setSpeaker(boolean value) {
    }

    boolean isSpeakerEnabled() {
        return false;
    }

    void setSpeakerEnabled(boolean value) {
    }

    void onPause() {
    }

    public void stop(final Runnable onSuccess) {
    }

    public void setCamera(boolean useFrontCamera, Runnable onSuccess) {
    }

    public void switchCamera(final Runnable success) {
    }

    public void setRemoteCanvas(final JalverexVideoView videoView) {
    }
}
