/*
 * Pairs icon and description resource ids, parcelable for fragment arguments.
 */
package it.eldato.app.uikit.components.bottomsheet.legendinfo.uiState

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceLegendUiState(
    val icon: Int,
    val description: Int,
) : Parcelable
