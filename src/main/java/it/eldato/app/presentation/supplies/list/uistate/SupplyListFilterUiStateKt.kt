/*
 * Converts the supply list filter payload into check-box rows for a bottom sheet, and converts the
 * selected rows back into a payload. buildUiState emits a status header, three status items, a
 * type header and five type items. Each item id is the enum constant's toString. The title helpers
 * and updateWithUiState recognise rows only by those same id strings, so both directions must use
 * matching ids.
 */
package it.eldato.app.presentation.supplies.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.SupplyListFilterPayload
import it.eldato.app.entity.supply.SupplyStatus
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.uikit.components.bottomsheet.checkBox.uiState.CheckBoxListItemUiState

/**
 * An item is checked when its enum value is in the payload's matching list. For example, a
 * statusList of [ACTIVE] with an empty typeList checks only the ACTIVE row. Headers are built with
 * only a title.
 */
internal fun SupplyListFilterPayload.buildUiState(resources: Resources): List<CheckBoxListItemUiState> = listOf(
    CheckBoxListItemUiState.Header(
        title = resources.getString(R.string.supply_list_filters_bottomsheet_supply_status_header)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyStatus.ACTIVE.toString(),
        title = resources.getString(R.string.supply_status_active),
        isSelected = this.statusList.contains(SupplyStatus.ACTIVE)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyStatus.ACTIVATING.toString(),
        title = resources.getString(R.string.supply_status_activating),
        isSelected = this.statusList.contains(SupplyStatus.ACTIVATING)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyStatus.INACTIVE.toString(),
        title = resources.getString(R.string.supply_status_not_active),
        isSelected = this.statusList.contains(SupplyStatus.INACTIVE)
    ),
    CheckBoxListItemUiState.Header(
        title = resources.getString(R.string.supply_list_filters_bottomsheet_supply_type_header)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyType.GAS.toString(),
        title = resources.getString(R.string.supply_gas),
        isSelected = this.typeList.contains(SupplyType.GAS)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyType.ELECTRICITY.toString(),
        title = resources.getString(R.string.supply_electricity),
        isSelected = this.typeList.contains(SupplyType.ELECTRICITY)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyType.WATER.toString(),
        title = resources.getString(R.string.supply_water),
        isSelected = this.typeList.contains(SupplyType.WATER)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyType.HEATING.toString(),
        title = resources.getString(R.string.supply_heating),
        isSelected = this.typeList.contains(SupplyType.HEATING)
    ),
    CheckBoxListItemUiState.Item(
        id = SupplyType.ENVIRONMENT.toString(),
        title = resources.getString(R.string.supply_environment),
        isSelected = this.typeList.contains(SupplyType.ENVIRONMENT)
    )
)

internal fun List<CheckBoxListItemUiState.Item>.getTitlesOfSelectedStatus(): List<String> {
    // Only selected rows with a status id pass, so type rows are dropped. The titles keep the
    // input list's order, not the enum order.
    val validIds = listOf(SupplyStatus.ACTIVE.toString(), SupplyStatus.ACTIVATING.toString(), SupplyStatus.INACTIVE.toString())
    return this.filter { it.isSelected && it.id in validIds }.map { it.title }
}

internal fun List<CheckBoxListItemUiState.Item>.getTitlesOfSelectedCommodities(): List<String> {
    // Same filter as the status helper, but against the five type ids. An empty list or no
    // selection gives an empty result.
    val validIds =
        listOf(SupplyType.ELECTRICITY.toString(), SupplyType.GAS.toString(), SupplyType.WATER.toString(), SupplyType.ENVIRONMENT.toString(), SupplyType.HEATING.toString())
    return this.filter { it.isSelected && it.id in validIds }.map { it.title }
}

/**
 * Both lists are rebuilt from scratch, so any value not selected in uiState is removed from the
 * payload. The other payload fields are carried over unchanged by copy.
 */
internal fun SupplyListFilterPayload.updateWithUiState(uiState: List<CheckBoxListItemUiState.Item>): SupplyListFilterPayload {

    val newStatusList = mutableListOf<SupplyStatus>()
    val newTypeList = mutableListOf<SupplyType>()

    // Selected rows whose id matches no branch are ignored, and a repeated id adds the enum value
    // twice. Example: selected ACTIVE and GAS rows give a statusList of [ACTIVE] and a typeList of
    // [GAS].
    uiState.filter { it.isSelected }.forEach {
        when (it.id) {
            SupplyStatus.ACTIVE.toString() -> newStatusList.add(SupplyStatus.ACTIVE)
            SupplyStatus.ACTIVATING.toString() -> newStatusList.add(SupplyStatus.ACTIVATING)
            SupplyStatus.INACTIVE.toString() -> newStatusList.add(SupplyStatus.INACTIVE)

            SupplyType.ELECTRICITY.toString() -> newTypeList.add(SupplyType.ELECTRICITY)
            SupplyType.GAS.toString() -> newTypeList.add(SupplyType.GAS)
            SupplyType.WATER.toString() -> newTypeList.add(SupplyType.WATER)
            SupplyType.ENVIRONMENT.toString() -> newTypeList.add(SupplyType.ENVIRONMENT)
            SupplyType.HEATING.toString() -> newTypeList.add(SupplyType.HEATING)
        }
    }

    return this.copy(statusList = newStatusList, typeList = newTypeList)
}
