/*
 * Builds ContractData from a profile, a supply detail and the first entry of the BP contract list.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.toContractData

/**
 * A null or empty list passes null as the contract entry to toContractData.
 */
internal inline fun buildContractData(
    profile: Profile,
    detail: Supply.Detail,
    it: List<BpContractDDCData>?
) = toContractData(profile, detail, it?.firstOrNull())
