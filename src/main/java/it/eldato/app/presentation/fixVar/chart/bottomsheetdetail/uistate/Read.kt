/*
 * A parcelable reading entry with a type label, value, percentage and optional threshold.
 */
package it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Read(
    val type: String,
    val value: Double,
    val percentage: Float,
    val threshold: Double?,
) : Parcelable
