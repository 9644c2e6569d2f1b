package com.jalverex.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalverex.sdk.internal.view.JalverexIconFont;
import com.jalverex.sdk.model.bot.JalverexBotContentMessage;
import com.jalverex.sdk.model.bot.adapters.BotContentMessageAdapter;
import com.jalverex.sdk.model.bot.templates.JalverexBotMessageTemplateGeneric;
import com.jalverex.sdk.model.bot.templates.JalverexBotMessageTemplateQuickReplies;

/**
 * Horizontal card list that shows optional left/right arrow views depending on how far the list is
 * scrolled.
 */
public class JalverexRecyclerView extends RecyclerView {

    public View leftArrowIndicator;

    public View rightArrowIndicator;

    public JalverexRecyclerView(Context context) {
        super(context);
        // The scroll listener is installed in every constructor so the arrows update however the
        // view is created.
        setupScrollListener();
    }

    public JalverexRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    public JalverexRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupScrollListener();
    }

    /**
     * Set margins of each item in the {@link RecyclerView}.
     *
     * @param left margin in pixels.
     * @param top margin in pixels.
     * @param right margin in pixels.
     * @param bottom margin in pixels.
     */
    public void setItemMargins(final int left, final int top, final int right, final int bottom) {
        // Each call adds another decoration, and RecyclerView sums the offsets of all decorations,
        // so calling this twice doubles the margins.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Replaces whatever the superclass wrote, so only these four values apply.
                outRect.set(left, top, right, bottom);
            }
        });
    }

    private void setupScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                didScroll(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sets the arrows' initial state before any scroll event has happened.
        showIndicatorsIfNeeded();
    }

    /**
     *
     * @param leftArrowIndicator is visible when the list is scrolled from it's original position
     *                           on the left by more than 85% of the width of a card.
     * @param rightArrowIndicator is visible when the list is not scrolled completely to the end.
     */
    public void setArrowIndicators(View leftArrowIndicator, View rightArrowIndicator) {
        this.leftArrowIndicator = leftArrowIndicator;
        this.rightArrowIndicator = rightArrowIndicator;

        // One drawable is shared by both arrows, so changing it changes both. Alpha 216 of 255 is
        // about 85% opaque.
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.argb(216, 85,85,85));
        background.setCornerRadius(10);

        if (this.leftArrowIndicator != null) {
            // The arrow stays hidden until showIndicatorsIfNeeded decides otherwise.
            leftArrowIndicator.setVisibility(View.GONE);

            // The arrow views must be TextViews; any other View type throws ClassCastException
            // here.
            JalverexIconFont.setupTextView((TextView) leftArrowIndicator);
            ((TextView) leftArrowIndicator).setText(JalverexIconFont.JalverexFontValues.LeftArrow);
            leftArrowIndicator.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            ((TextView) leftArrowIndicator).setGravity(Gravity.CENTER);
            ((TextView) leftArrowIndicator).setTextColor(Color.WHITE);

            this.leftArrowIndicator.setBackground(background);
        }
        if (this.rightArrowIndicator != null) {
            rightArrowIndicator.setVisibility(View.GONE);

            JalverexIconFont.setupTextView((TextView) rightArrowIndicator);
            ((TextView) rightArrowIndicator).setText(JalverexIconFont.JalverexFontValues.RightArrow);
            rightArrowIndicator.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            ((TextView) rightArrowIndicator).setGravity(Gravity.CENTER);
            ((TextView) rightArrowIndicator).setTextColor(Color.WHITE);
            this.rightArrowIndicator.setBackground(background);
        }
    }

    private void didScroll(@NonNull RecyclerView recyclerView, int dx, int dy) {
        showIndicatorsIfNeeded();
    }

    private void showIndicatorsIfNeeded() {
        // Reset indicators visibility
        if (leftArrowIndicator != null) {
            leftArrowIndicator.setVisibility(View.GONE);
        }
        if (rightArrowIndicator != null) {
            rightArrowIndicator.setVisibility(View.GONE);
        }

        // With no adapter, or with zero or one item, neither arrow is shown.
        if (getAdapter() == null || getAdapter().getItemCount() <= 1) {
            return;
        }

        // Check if we need to show the left/right indicators:
        // - Check if we are scrolled from the original position on the left side
        //   more than 85% of the width of a card then show the left indicator.
        // - Check if we have reached the end of the list to the right then hide
        //   the right indicator otherwise show it.

        // Amount of horizontal distance that has been offset to the right.
        // 0 at default, increasing as the user swipes to the right direction.
        float offset = this.computeHorizontalScrollOffset();
        // Total horizontal distance that has been offset or will ever be able to be offset.
        float range = this.computeHorizontalScrollRange();
        float recyclerViewWidth = this.getWidth();

        // The range is padded by 160 px. With a range of 1000 and a width of 400, the right arrow
        // hides once the offset reaches 760 instead of 600.
        range = range + 160.0f;

        float cardWidth = 0;
        // The adapter must be a BotContentMessageAdapter, or this cast throws.
        JalverexBotContentMessage message = ((BotContentMessageAdapter)getAdapter()).contentMessage;
        if (message != null && message.getContent() != null) {
            // Exact class comparison: subclasses of these templates keep a cardWidth of 0.
            if (JalverexBotMessageTemplateGeneric.class == message.getContent().getClass()) {
                cardWidth = 300;
            }

            if (JalverexBotMessageTemplateQuickReplies.class == message.getContent().getClass()) {
                Boolean horizontalOrientation = "horizontal".equalsIgnoreCase(message.getContent().getOrientation());
                cardWidth = horizontalOrientation ? 150 : 300;
            }
        }

        // A true flag here hides the arrow. With a 300 px card, the left arrow appears once the
        // offset reaches 255. With a 150 px card, it appears at 127.5.
        boolean showLeftArrow = offset < cardWidth * 0.85;
        boolean showRightArrow = offset + recyclerViewWidth >= range;

        // When the padded range fits inside the view, both arrows are hidden regardless of offset.
        if (range <= recyclerViewWidth) {
            showLeftArrow = true;
            showRightArrow = true;
        }

        if (leftArrowIndicator != null) {
            leftArrowIndicator.setVisibility(showLeftArrow ? View.GONE : View.VISIBLE);
        }
        if (rightArrowIndicator != null) {
            rightArrowIndicator.setVisibility(showRightArrow ? View.GONE : View.VISIBLE);
        }
    }
}
