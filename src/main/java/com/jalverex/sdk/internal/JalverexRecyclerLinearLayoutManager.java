/*
 * LinearLayoutManager for bot template lists that takes its orientation from the template and
 * reports a fixed padding of 90 px on both the left and right. When attached, it measures the
 * RecyclerView without constraints and keeps that width.
 */
package com.jalverex.sdk.internal;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.sdk.model.bot.templates.JalverexBotTemplate;

public class JalverexRecyclerLinearLayoutManager extends LinearLayoutManager {
    private int parentWidth = 0;
    /**
     * Must be non-null, because the constructor reads its orientation right away.
     */
    private final JalverexBotTemplate currentTemplate;

    /**
     * Creates a LinearLayoutManager whose orientation is taken from the template
     * (vertical if the template says so, horizontal otherwise).
     *
     * @param context Current context, will be used to access resources.
     */
    public JalverexRecyclerLinearLayoutManager(Context context, int orientation, JalverexBotTemplate vbt) {
        // Starts horizontal; the template's value is applied just after, and "vertical" in any
        // letter case switches it.
        super(context, LinearLayoutManager.HORIZONTAL, false);
        currentTemplate = vbt;

        if ("vertical".equalsIgnoreCase(vbt.getOrientation())) {
            setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            setOrientation(LinearLayoutManager.HORIZONTAL);
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // UNSPECIFIED specs let the view report its natural width, which is stored in parentWidth
        // before a new layout is requested.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.parentWidth = view.getMeasuredWidth();
        requestLayout();
    }

    @Override
    public int getPaddingRight() {
        // Mirrors the left padding, so both sides return 90.
        return  getPaddingLeft();
    }

    @Override
    public int getPaddingLeft() {
        return 90;
    }

}
