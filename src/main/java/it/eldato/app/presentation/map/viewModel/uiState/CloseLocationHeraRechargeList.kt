/*
 * Carries recycler rows and charging station details together; serializing it also serializes both
 * lists' elements.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import java.io.Serializable

data class CloseLocationHeraRechargeList(
    val listRecycler: List<CloseLocationUiState>,
    val listDetails: List<ChargingStationDetailData>
): Serializable
