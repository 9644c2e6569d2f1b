/*
 * Draws one histogram column per usage, optional period labels under each column, and turns
 * confirmed single taps into bar-click callbacks. onMeasure computes barStep and plotHeight, which
 * the drawing code depends on. In comparison mode each column holds a last-year bar at offset 0
 * and a current bar shifted by secondRowOffset, and the step grows by half a bar. Every onDraw
 * rebuilds barHitBoxes, and the tap listener reads them, so taps match only the columns from the
 * latest draw. The gesture detector exists only while the view is attached to a window.
 */
package com.quadano.quadano.consumption.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import core.Styleables;

import it.eldato.app.R;

import java.util.LinkedHashMap;

import res.DrawableResources;

import utils.FormatUtils;

public class HistogramView extends BaseHistogramView {

    private static final String TAG = HistogramView.class.getSimpleName();

    private static final int BAR_COLOR_DARK = Color.parseColor("#f29400");
    private static final int BAR_COLOR_LIGHT = Color.parseColor("#fcb83b");

    /**
     * Passed to every bar drawable and back to the listener when a bar is clicked.
     */
    private String tabId;

    private histogram.HistogramListener histogramListener;

    private int barWidth;
    /**
     * Horizontal distance between the starts of adjacent columns, set in onMeasure.
     */
    private float barStep;
    /**
     * Horizontal shift of the current-year bar within a column in comparison mode; it defaults to
     * 0.
     */
    private float secondRowOffset;
    private float barsMarginsLeftRight;
    /**
     * Minimum heights that keep unavailable and zero-value bars visible.
     */
    private float unavailableBarHeight;
    private float emptyBarHeight;
    private float plotHeight;
    private float periodTextNormalSize;
    private Paint normalPaint;
    private float periodTextBoldSize;
    private int periodTextSpacing;
    private Paint boldPaint;
    private String fromLabel;
    private Rect fromLabelBounds;
    private String toLabel;
    private Rect toLabelBounds;

    /**
     * Holds the placeholder date bounds after readAttributes. drawPeriodLabelsTwoLines reuses it
     * as scratch and overwrites those bounds, which drawPeriodLabels reads.
     */
    private Rect boldTextBounds;

    private GestureDetectorCompat gestureDetector;

    /**
     * Maps each column index to its tap area; it is filled in index order by the first drawBars
     * pass.
     */
    private LinkedHashMap<Integer, BarHitBox> barHitBoxes;

    private boolean clickableBars;
    private boolean deseasonalized;

    public HistogramView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        this.fromLabelBounds = new Rect();
        this.toLabelBounds = new Rect();
        this.boldTextBounds = new Rect();
        this.barHitBoxes = new LinkedHashMap<>();
        this.clickableBars = true;
        this.deseasonalized = false;

        readAttributes(context, attrs);
    }

    /**
     * Bar height scales linearly: consumption 150 with maxValue 300 and plotHeight 200 gives 100
     * px. The value drawn is the deseasonalized consumption for a deseasonalized last-year bar,
     * the last-year consumption for any other last-year bar, and the current consumption
     * otherwise.
     */
    private void drawBars(final Canvas canvas, final Boolean lastYear, final float yOffset) {
        int index = 0;

        for (final model.Usage usage : usages) {
            final float actualConsumption = (deseasonalized && lastYear) ? usage.getDeseasonalizedConsumption() : lastYear ? usage.getLastYearConsumption() : usage.getConsumption();
            final float barHeight = actualConsumption * plotHeight / maxValue;

            // The column start is the side margin plus the row offset plus index times barStep.
            final int left = (int) (barsMarginsLeftRight + yOffset + index * barStep);

            final int right = left + barWidth;
            // All bars share one baseline one pixel below the plot area, rounded up.
            final int bottom = (int) Math.ceil(topOffset + plotHeight + 1.0f);

            final float exactTop = bottom - barHeight;
            int top = (int) exactTop;

            int readType = lastYear ? usage.getLastYearReadType() : usage.getReadType();
            // The deseasonalized last-year bar reads the deseasonalized read type.
            if (lastYear && deseasonalized) {
                readType = usage.getDeseasonalizedReadType();
            }

            // Read type -1 takes precedence and draws the fixed unavailable height; a zero-height
            // bar gets the empty height instead; any other bar uses its scaled top, truncated to
            // an int.
            if (readType == -1) {
                top = (int) (bottom - unavailableBarHeight);
            } else if (barHeight == 0.f) {
                top = (int) (bottom - emptyBarHeight);
            }

            // A new drawable is created for each bar on every draw.
            final histogram.BarDrawable bar = new histogram.BarDrawable(getContext(), usage, comparisonMode, lastYear, tabId);
            bar.setBounds(left, top, right, bottom);
            bar.draw(canvas);

            // the hit box spans the whole column height, not only the drawn bar
            if (!barHitBoxes.containsKey(index)) {
                barHitBoxes.put(index, new BarHitBox(index, left, bottom - plotHeight, right, bottom, barHeight));
            } else {
                // In comparison mode the second pass widens the existing box to cover both bars.
                // For example, a last-year bar spanning 10 to 40 and a current bar spanning 30 to
                // 60 merge into one box from 10 to 60.
                final BarHitBox currentHitBox = barHitBoxes.get(index);
                currentHitBox.left = Math.min(currentHitBox.left, left);
                currentHitBox.right = Math.max(currentHitBox.right, right);
                currentHitBox.top = Math.min(currentHitBox.top, bottom - plotHeight);
                currentHitBox.bottom = Math.max(currentHitBox.bottom, bottom);
                barHitBoxes.put(index, currentHitBox);
            }

            ++index;
        }
    }

    /**
     * Comparison-mode labels. Each column's centre is index times barStep plus 0.75 times
     * barWidth. The first line is a title and the second a start–end range, both built from the
     * end date and centred by their measured widths.
     */
    private void drawPeriodLabelsTwoLines(final Canvas canvas) {
        final float pivotTextHeight = periodTextBoldSize;
        // Both text lines sit below the plot, each starting half a row minus one bold text height
        // below plotHeight and stepping down one bold text size per line.
        final float finalTextHeight = rowHeight / 2.0f - pivotTextHeight;

        int index = 0;

        for (final model.Usage usage : usages) {
            final float left = (index * barStep) + (barWidth * 1.5f) / 2.0f;

            // RECUPERO I BOUNDS DEL TESTO
            final String textOfDay = FormatUtils.formatPeriodTitle(usage.getEndDate());
            boldPaint.getTextBounds(
                    textOfDay, 0, textOfDay.length(), boldTextBounds
            );
            float textWidth = boldTextBounds.width();

            canvas.drawText(
                    textOfDay,
                    left + barsMarginsLeftRight - (textWidth / 2.f),
                    topOffset + plotHeight + finalTextHeight + periodTextBoldSize,
                    boldPaint);

            // RECUPERO I BOUNDS DEL TESTO
            final String textOfPeriod = FormatUtils.formatPeriodStart(usage.getEndDate()) + " - " + FormatUtils.formatPeriodEnd(usage.getEndDate());

            boldPaint.getTextBounds(
                    textOfPeriod, 0, textOfPeriod.length(), boldTextBounds
            );
            textWidth = boldTextBounds.width();

            canvas.drawText(
                    textOfPeriod,
                    left + barsMarginsLeftRight - (textWidth / 2.f),
                    topOffset + plotHeight + finalTextHeight + (periodTextBoldSize * 2.0f),
                    boldPaint);

            ++index;
        }
    }

    /**
     * Single-mode labels read "from <start>" and "to <end>". Each block is centred using the
     * placeholder date width rather than the real date, so every column's block has the same
     * precomputed width.
     */
    private void drawPeriodLabels(final Canvas canvas) {
        final float firstLabelWidth = fromLabelBounds.width() + boldTextBounds.width() + periodTextSpacing;
        final float secondLabelWidth = toLabelBounds.width() + boldTextBounds.width() + periodTextSpacing;

        final float pivotTextHeight = boldTextBounds.height();
        final float finalTextHeight = rowHeight / 2.0f - pivotTextHeight;

        int index = 0;

        for (final model.Usage usage : usages) {
            final float left = (index * barStep) + barWidth / 2.0f;

            // FIRST LINE
            canvas.drawText(
                    fromLabel,
                    left + barsMarginsLeftRight - (firstLabelWidth / 2.f),
                    topOffset + plotHeight + finalTextHeight + periodTextBoldSize,
                    normalPaint);

            // The date starts right after the label text plus the fixed spacing.
            canvas.drawText(
                    FormatUtils.formatDate(usage.getStartDate()),
                    left + barsMarginsLeftRight + periodTextSpacing - (firstLabelWidth / 2.f) + fromLabelBounds.width(),
                    topOffset + plotHeight + finalTextHeight + periodTextBoldSize,
                    boldPaint);

            // SECOND LINE
            canvas.drawText(
                    toLabel,
                    left + barsMarginsLeftRight - (secondLabelWidth / 2.f),
                    topOffset + plotHeight + finalTextHeight + (periodTextBoldSize * 2.0f),
                    normalPaint);

            canvas.drawText(
                    FormatUtils.formatDate(usage.getEndDate()),
                    left + barsMarginsLeftRight + periodTextSpacing - (secondLabelWidth / 2.f) + toLabelBounds.width(),
                    topOffset + plotHeight + finalTextHeight + (periodTextBoldSize * 2.0f),
                    boldPaint);

            ++index;
        }
    }

    /**
     * Styleable indices 0, 1 and 2 give the bar width, side margins and second-row offset. Missing
     * attributes fall back to the bar width and spacing dimensions, and the offset falls back to
     * 0. In edit mode nothing is read and the paints stay null.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        if (!isInEditMode()) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.histogramView, 0, 0);
            this.secondRowOffset = attributes.getDimensionPixelSize(2, 0);
            this.barsMarginsLeftRight = attributes.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.consumption_histogram_bar_spacing));
            this.barWidth = attributes.getDimensionPixelSize(0, getResources().getDimensionPixelSize(R.dimen.consumption_histogram_bar_width));
            attributes.recycle();

            this.periodTextNormalSize = getResources().getDimensionPixelSize(R.dimen.consumption_histogram_period_text_normal_size);
            this.periodTextBoldSize = getResources().getDimensionPixelSize(R.dimen.consumption_histogram_period_text_bold_size);
            this.periodTextSpacing = getResources().getDimensionPixelSize(R.dimen.consumption_histogram_period_text_spacing);

            this.normalPaint = new Paint();
            this.normalPaint.setColor(DrawableResources.getColor(getContext(), R.color.grey4));
            this.normalPaint.setTextAlign(Paint.Align.LEFT);
            this.normalPaint.setTypeface(typeface);
            this.normalPaint.setTextSize(this.periodTextNormalSize);
            this.normalPaint.setAntiAlias(true);
            this.normalPaint.setDither(true);

            this.boldPaint = new Paint();
            this.boldPaint.setColor(DrawableResources.getColor(getContext(), R.color.grey7));
            this.boldPaint.setTextAlign(Paint.Align.LEFT);
            this.boldPaint.setTypeface(typeface);
            this.boldPaint.setTextSize(this.periodTextBoldSize);
            this.boldPaint.setAntiAlias(true);
            this.boldPaint.setDither(true);

            this.fromLabel = getResources().getString(R.string.consumption_period_range_date_from_label);
            this.toLabel = getResources().getString(R.string.consumption_period_range_date_to_label);
            this.normalPaint.getTextBounds(this.fromLabel, 0, this.fromLabel.length(), this.fromLabelBounds);
            this.normalPaint.getTextBounds(this.toLabel, 0, this.toLabel.length(), this.toLabelBounds);
            this.boldPaint.getTextBounds(FormatUtils.DATE_PLACEHOLDER, 0, FormatUtils.DATE_PLACEHOLDER.length(), this.boldTextBounds);

            this.unavailableBarHeight = getResources().getDimensionPixelSize(R.dimen.consumption_histogram_bar_unavailable_height);
            this.emptyBarHeight = getResources().getDimensionPixelSize(R.dimen.consumption_histogram_bar_empty_height);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh detector is created on each attach. The listener returns true for every event so
        // the view keeps receiving the whole gesture, which the detector needs to confirm a tap.
        gestureDetector = new GestureDetectorCompat(getContext(), new BarTapListener());
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        gestureDetector = null;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (!isInEditMode()) {
            // Hit boxes are rebuilt on each draw so they follow the current usages and layout.
            barHitBoxes.clear();

            if (comparisonMode) {
                // Last-year bars are drawn first, so the current-year pass merges into boxes that
                // already exist.
                drawBars(canvas, true, 0.f);
                drawBars(canvas, false, this.secondRowOffset);
            } else {
                drawBars(canvas, false, 0.f);
            }

            if (labelsVisible) {
                if(this.comparisonMode) {
                    drawPeriodLabelsTwoLines(canvas);
                } else {
                    drawPeriodLabels(canvas);
                }
            }
        }

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // barWidth 20 plus spacing 10 gives a step of 30, which becomes 40 in comparison mode.
        barStep = barWidth + getResources().getDimensionPixelSize(R.dimen.consumption_histogram_bar_spacing);

        if (comparisonMode) {
            barStep += barWidth / 2.f;
        }

        // one row is left out when the period labels are shown
        plotHeight = rowHeight * (lineCount - (labelsVisible ? 1 : 0));
        // Content is at least as wide as the parent allows; otherwise it is columns times step
        // plus one margin, for example 12 columns × 40 + margin.
        contentWidth = Math.max(measuredWidth, (int) (usages.size() * barStep + barsMarginsLeftRight));

        setMeasuredDimension(Math.max(measuredWidth, contentWidth), measuredHeight);
    }

    /**
     * Content width depends on the margin, so layout runs again.
     */
    public void setBarsMarginsLeftRight(float barsMarginsLeftRight) {
        this.barsMarginsLeftRight = barsMarginsLeftRight;
        forceLayout();
        requestLayout();
        invalidate();
    }

    /**
     * Checked only when a tap is confirmed; bars are still drawn and hit boxes still built.
     */
    public void setClickableBars(boolean mClickableBars) {
        this.clickableBars = mClickableBars;
    }

    /**
     * Does not redraw; the change takes effect on the next draw.
     */
    public void setDeseasonalizingEnabled(final boolean enabled) {
        this.deseasonalized = enabled;
    }

    public void setHistogramListener(final histogram.HistogramListener histogramListener) {
        this.histogramListener = histogramListener;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Tap area for one column index; bounds are widened in place when both comparison bars are
     * merged.
     */
    private static class BarHitBox {
        final int index;

        float top;
        float left;
        float right;
        float bottom;

        BarHitBox(final int index,
                  final float left,
                  final float top,
                  final float right,
                  final float bottom,
                  final float height) {
            this.index = index;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        /**
         * Inclusive on all four edges.
         */
        boolean contains(final float x, final float y) {
            return (x >= this.left && x <= this.right)
                    & (y >= this.top && y <= this.bottom);
        }
    }

    private class BarTapListener extends 
        GestureDetector.SimpleOnGestureListener {

        /**
         * The first box containing the tap wins. A callback fires only when a listener is set and
         * the usage is tappable: its current read type is unavailable, its last-year read type is
         * unavailable in comparison mode, or either consumption is non-zero. The box index is used
         * straight as a position in usages, so it assumes the list is unchanged since the last
         * draw.
         */
        @Override
        public boolean onSingleTapConfirmed(final MotionEvent event) {
            Log.d(TAG, "onSingleTapConfirmed");

            if (HistogramView.this.clickableBars) {
                final float x = event.getX();
                final float y = event.getY();

                for (final BarHitBox barHitBox : HistogramView.this.barHitBoxes.values()) {
                    if (barHitBox.contains(x, y)) {
                        final model.Usage selectedUsage = HistogramView.this.usages.get(barHitBox.index);
                        final boolean tappable = (selectedUsage.getReadType() == -1 ||
                                (HistogramView.this.comparisonMode && selectedUsage.getLastYearReadType() == -1)) ||
                                selectedUsage.getConsumption() != 0.f || selectedUsage.getLastYearConsumption() != 0.f;

                        if (HistogramView.this.histogramListener != null && tappable) {
                            histogramListener.onBarClicked(
                                    HistogramView.this, HistogramView.this.tabId, barHitBox.index);
                        }

                        break;
                    }
                }
            }

            return true;
        }
    }
}
