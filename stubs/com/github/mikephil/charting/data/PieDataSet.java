// Stand-in for MPAndroidChart's PieDataSet: the slices of a pie with their colours; slices touch (no spacing).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    @Override public float getSliceSpace() { return 0f; }
}
