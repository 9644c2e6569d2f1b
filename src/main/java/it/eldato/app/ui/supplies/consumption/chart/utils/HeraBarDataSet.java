package it.eldato.app.ui.supplies.consumption.chart.utils;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Bar data set that may fill its bars with a pattern (an estimation, for instance) in place of its
 * colour: the renderers tile the drawable of {@code patternResId} over each bar. 0 means no pattern.
 */
public class HeraBarDataSet extends BarDataSet {

    private int patternResId = 0;

    @SuppressWarnings("unchecked")
    public HeraBarDataSet(List<? extends BarEntry> entries, String label) {
        super((List<BarEntry>) entries, label);
    }

    public int getPatternResId() {
        return patternResId;
    }

    public void setPatternResId(int patternResId) {
        this.patternResId = patternResId;
    }
}
