// Stand-in for MPAndroidChart's Description: the callers only switch it off, and it has no text to draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
