// Stand-in for MPAndroidChart's ValueFormatter: turns axis values and entries into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private DecimalFormat mFormat;

    /** Default text of a value: one decimal digit. */
    public String getFormattedValue(float value) {
        // The library returns String.valueOf(value); this stub groups thousands and keeps one
        // decimal digit.
        if (mFormat == null) mFormat = new DecimalFormat("###,###,##0.0");
        return mFormat.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry.getY());
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
