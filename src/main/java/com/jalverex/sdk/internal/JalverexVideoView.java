/*
 * RelativeLayout subclass offering a video-view API for tracks, local-view flag, border, round
 * shape, loading state and release. The overrides of setVisibility, onSizeChanged and dispatchDraw
 * only call the superclass, so the view sizes, shows and draws like a plain RelativeLayout. Every
 * other method has an empty body, and getProgressBar returns null.
 */
package com.jalverex.sdk.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class JalverexVideoView extends RelativeLayout {

    public JalverexVideoView(Context context) {
        super(context);
    }

    public JalverexVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JalverexVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forwards with audioOnly set to false; the two-argument form ignores both of its arguments.
     */
    void setVideoTrack(Object track) {
        setVideoTrack(track, false);
    }

    void setVideoTrack(Object track, final boolean audioOnly) {
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    void setIsLocalView(boolean isLocalView) {

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public void setBorder(int width, int color) {
    }

    public void setRoundShape(boolean rounded) {
    }

    private RelativeLayout getProgressBar() {
        return null;
    }

    public void showLoading() {
    }

    public void _hideLoading() {
    }

    public void hideLoading() {
    }

    public void release() {
    }
}
