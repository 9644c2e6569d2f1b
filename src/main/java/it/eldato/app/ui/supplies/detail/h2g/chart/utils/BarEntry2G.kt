/*
 * Extends BarEntry with flags for not-available and zero-consumption bars.
 */
package it.eldato.app.ui.supplies.detail.h2g.chart.utils

import com.github.mikephil.charting.data.BarEntry

class BarEntry2G(
    x: Float,
    y: Float,
    val notAvailable: Boolean,
    val zeroConsumptions: Boolean
    ) :
    BarEntry(x, y)
