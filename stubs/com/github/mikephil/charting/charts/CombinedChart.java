// Stand-in for MPAndroidChart's CombinedChart: bars and lines in one chart, drawn by a CombinedChartRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;

public class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider, LineDataProvider {
    protected boolean mDrawValueAboveBar = true;
    protected boolean mDrawBarShadow = false;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public void setData(CombinedData data) {
        super.setData(data);
        createSubRenderers();
    }

    /** A new combined renderer builds its sub-renderers for the data already set. */
    @Override
    public void setRenderer(DataRenderer renderer) {
        super.setRenderer(renderer);
        createSubRenderers();
    }

    private void createSubRenderers() {
        if (mData == null || !(mRenderer instanceof CombinedChartRenderer)) return;
        ((CombinedChartRenderer) mRenderer).createRenderers();
        mRenderer.initBuffers();
    }

    @Override
    protected float getXRangePadding() {
        return getBarData() == null ? 0f : getBarData().getBarWidth() / 2f;
    }

    /** Taps select bars; the lines only mark levels. */
    @Override
    protected BarLineScatterCandleBubbleData<?> getHighlightableData() {
        return getBarData();
    }

    @Override
    protected Entry getEntryForHighlight(Highlight high) {
        // Looks only in the bar data. The library's CombinedData instead picks the sub-data by the
        // highlight's data index, so it can also return line entries.
        return getBarData() == null ? null : getBarData().getEntryForHighlight(high);
    }

    @Override public BarData getBarData() { return mData == null ? null : mData.getBarData(); }
    @Override public LineData getLineData() { return mData == null ? null : mData.getLineData(); }
    @Override public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public boolean getDrawBarShadow() { return mDrawBarShadow; }
    @Override public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }
    public boolean getDrawValueAboveBar() { return mDrawValueAboveBar; }
}
