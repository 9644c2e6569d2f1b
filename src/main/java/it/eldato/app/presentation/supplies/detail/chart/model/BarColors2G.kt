/*
 * Bundles 2G bar colors: one start/end pair is required, and every other value defaults to null.
 */
package it.eldato.app.presentation.supplies.detail.chart.model

data class BarColors2G(val firstColorStart: Int,
              val firstColorEnd: Int,
              val secondColorStart: Int? = null,
              val secondColorEnd: Int? = null,
              val estimatedFirst: Int? = null,
              val estimatedSecond: Int? = null
)
