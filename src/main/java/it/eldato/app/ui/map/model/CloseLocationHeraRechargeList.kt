/*
 * Pairs charging-station list rows with their detail data in one Serializable value.
 */
package it.eldato.app.ui.map.model

import it.eldato.app.entity.service.postmvp.ChargingStationDetailData
import java.io.Serializable

data class CloseLocationHeraRechargeList(
    val listRecycler: List<CloseLocation>,
    val listDetails: List<ChargingStationDetailData>
) : Serializable
