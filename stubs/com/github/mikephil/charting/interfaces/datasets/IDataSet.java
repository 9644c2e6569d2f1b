// Stand-in for MPAndroidChart's IDataSet: what renderers and charts read of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

/**
 * Declares far fewer methods than the library's IDataSet, which also has getEntryForXValue and
 * setAxisDependency.
 */
public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    void calcMinMax();
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    String getLabel();
    YAxis.AxisDependency getAxisDependency();
    List<Integer> getColors();
    int getColor();
    int getColor(int index);
    GradientColor getGradientColor();
    List<GradientColor> getGradientColors();
    GradientColor getGradientColor(int index);
    boolean isDrawValuesEnabled();
    void setDrawValues(boolean enabled);
    ValueFormatter getValueFormatter();
    void setValueFormatter(ValueFormatter formatter);
    int getValueTextColor(int index);
    float getValueTextSize();
    boolean isHighlightEnabled();
    void setHighlightEnabled(boolean enabled);
}
