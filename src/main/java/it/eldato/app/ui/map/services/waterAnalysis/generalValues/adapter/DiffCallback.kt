/*
 * Tells the list differ which water-value rows are the same entry and whether their shown data
 * changed, so table updates can rebind rows in place instead of reloading everything.
 */
package it.eldato.app.ui.map.services.waterAnalysis.generalValues.adapter

import androidx.recyclerview.widget.DiffUtil

import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState.WaterGeneralValueUiState

object DiffCallback : DiffUtil.ItemCallback<WaterGeneralValueUiState>() {
    override fun areItemsTheSame(
        oldItem: WaterGeneralValueUiState,
        newItem: WaterGeneralValueUiState
    ) =
        when {
            // Any two headers count as the same row; Text and Footer rows match only on parameter,
            // and rows of different kinds never match.
            oldItem is WaterGeneralValueUiState.Header && newItem is WaterGeneralValueUiState.Header -> true
            oldItem is WaterGeneralValueUiState.Footer && newItem is WaterGeneralValueUiState.Footer -> {
                oldItem.parameter == newItem.parameter
            }
            oldItem is WaterGeneralValueUiState.Text && newItem is WaterGeneralValueUiState.Text -> {
                oldItem.parameter == newItem.parameter
            }
            else -> false
        }

    override fun areContentsTheSame(
        oldItem: WaterGeneralValueUiState,
        newItem: WaterGeneralValueUiState
    ) =
        oldItem == newItem
}
