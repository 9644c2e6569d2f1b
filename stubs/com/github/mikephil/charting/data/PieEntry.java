// Stand-in for MPAndroidChart's PieEntry: one slice value (kept as y).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }
}
