/*
 * Turns the current profile, supply detail and contract list into one ContractData. The result may
 * be null.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.toContractData

/*
 * Builds contract data from current profile/detail state.
 */
internal class ContractDataBuilder {
    fun build(
        profile: Profile?,
        detail: Supply.Detail?,
        contractDetail: List<BpContractDDCData>?,
    ): ContractData? {
        // Only the first contract is used. An empty or null list passes null in its place.
        return toContractData(profile, detail, contractDetail?.firstOrNull())
    }
}
