/*
 * SurfaceView subclass exposing a video-track API that keeps no state. Its query methods always
 * return false, and init and the callback setter do nothing. Both setVideoTrack overloads
 * therefore return false, so callers never see a track as attached or a first frame as rendered.
 */
package com.jalverex.sdk.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class JalverexVideoSurface extends SurfaceView {
    public JalverexVideoSurface(final Context context) {
        super(context);
    }

    public JalverexVideoSurface(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Delegates with remove set to false, so the result is whatever the two-argument overload
     * returns, which is always false.
     */
    public boolean setVideoTrack(Object track) {
        return this.setVideoTrack(track, false);
    }

    public boolean hasRenderedFirstFrame() {
        return false;
    }

    public void init(final boolean enableHardwareScaler) {}

    public boolean hasVideoTrack() {
        return false;
    }

    public boolean setVideoTrack(Object track, final boolean remove) {
        return false;
    }

    public void setFirstFrameRenderedCallback(Runnable firstFrameRenderedCallback) {}
}
