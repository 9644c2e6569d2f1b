/*
 * Maps plain supplies to supply card states, one card per supply in the same order. It also
 * matches cards back to supplies by id.
 */
package it.eldato.app.presentation.supplies.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.uistate.supply.getUiColorRes
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.presentation.common.uistate.supply.getUiName
import it.eldato.app.presentation.common.uistate.supply.getUiStatusTagUiState
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyCardUiState
import it.eldato.app.uikit.R as UIKitR

internal fun List<Supply.Plain>.toSupplyCardUiStateList(res: Resources): List<HeraSupplyCardUiState> = map {

    val commodityName = it.getUiName(res)

    // The subtext depends on the supply kind. Contracts show their contract number and activating
    // supplies their request number, each inserted into a localized format string.
    val subtext = when (it) {
        is Supply.Contract -> res.getString(R.string.supply_list_card_contract_number, it.contractNumber)

        is Supply.Plain.Activating -> res.getString(R.string.supply_list_card_request_number, it.requestNumber)
    }
    val commodityDrawableRes = it.getUiIconDrawableRes()
    // Every card gets the same right chevron from the UI kit, while the icon, colour and status
    // tag come from the supply.
    val chevronRightDrawableRes = UIKitR.drawable.ic_chevron_right

    val uiColor = it.getUiColorRes()
    val uiTag = it.getUiStatusTagUiState(res)

    HeraSupplyCardUiState(
        it.id,
        commodityName,
        subtext,
        commodityDrawableRes,
        chevronRightDrawableRes,
        uiTag,
        it.fullAddress,
        uiColor
    )
}

/**
 * Only ids are compared, so a card matches any supply with the same id even if other fields
 * differ.
 */
internal fun HeraSupplyCardUiState.matchWithSupply(supply: Supply) = id == supply.id
