package it.eldato.app.ui.supplies.consumption.chart.utils;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Bar data set that may fill its bars with a pattern (an estimation, for instance) in place of its
 * colour: the renderers tile the drawable of {@code patterResId} over each bar. 0 means no pattern.
 */
public class HeraBarDataSet extends BarDataSet {

    private int patterResId = 0;

    @SuppressWarnings("unchecked")
    public HeraBarDataSet(List<? extends BarEntry> entries, String label) {
        super((List<BarEntry>) entries, label);
    }

    public int getPatterResId() {
        return patterResId;
    }

    public void setPatterResId(int patterResId) {
        this.patterResId = patterResId;
    }
}
