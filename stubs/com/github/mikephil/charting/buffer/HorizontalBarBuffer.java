// Stand-in for MPAndroidChart's HorizontalBarBuffer: bars stored with y values across and x values upwards.
package com.github.mikephil.charting.buffer;

public class HorizontalBarBuffer extends BarBuffer {
    public HorizontalBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = bottom;
        buffer[index++] = right;
        buffer[index++] = top;
        buffer[index++] = left;
    }
}
