/*
 * A BarEntry with x and y plus four boolean flags, fixed at construction and exposed read-only.
 */
package it.eldato.app.ui.supplies.detail.h2g.chart.utils

import com.github.mikephil.charting.data.BarEntry

class StackedBarEntry2G(
    x: Float,
    y: Float,
    val isStraight: Boolean,
    val skipBar: Boolean,
    val notAvailable: Boolean,
    val zeroConsumptions: Boolean
) : BarEntry(x, y) {}
