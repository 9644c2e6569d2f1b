/*
 * Builds the equipment-list card states for four kinds of equipment. `build` walks the list in
 * order and smart-casts each item so the matching `toUiState` overload is chosen. Every overload
 * shares the same id, name and id-prefix layout, then adds its own detail rows. Each overload also
 * asks `buildTagStatus` for an optional tag, which depends on the `showStatus` flag and the item's
 * state. `buildAssignmentLabelValue` supplies the formatted assignment-date row shared by all four
 * kinds.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpEquipment
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MMM_YYYYSpaceSeparator
import it.eldato.app.uikit.components.card.equipment.uiState.HeraEquipmentCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import java.time.LocalDate
import it.eldato.app.uikit.R as uikit_R

/**
 * Holds one card per input equipment, in input order; an empty input list gives an empty list.
 */
data class EquipmentUiState(
    val data: List<HeraEquipmentCardUiState>
) {
    companion object {
        /**
         * `showStatus` is passed to every overload unchanged; when it is false, no card gets a
         * tag, whatever state the items are in.
         */
        fun build(
            res: Resources,
            equipments: List<SupplyEnvironmentTcpEquipment>,
            showStatus: Boolean
        ): EquipmentUiState {
            // The `when` smart-casts `equipment`, so the overload is resolved at compile time by
            // its concrete kind. It has no `else`, so a new kind needs both a branch and an
            // overload here.
            return EquipmentUiState(
                data = equipments.map { equipment ->
                    when (equipment) {
                        is SupplyEnvironmentTcpEquipment.Bag -> toUiState(equipment, res, showStatus)
                        is SupplyEnvironmentTcpEquipment.Card -> toUiState(equipment, res, showStatus)
                        is SupplyEnvironmentTcpEquipment.Key -> toUiState(equipment, res, showStatus)
                        is SupplyEnvironmentTcpEquipment.RecyclerBin -> toUiState(equipment, res, showStatus)
                    }
                }
            )
        }

        /**
         * A bag card gets three rows in fixed order: capacity, assignment date and waste
         * collection. The capacity string gets `equipment.volume` as its format argument. None of
         * the three items can be null, so `listOfNotNull` keeps all of them.
         */
        private fun toUiState(
            equipment: SupplyEnvironmentTcpEquipment.Bag,
            res: Resources,
            showStatus: Boolean
        ) = HeraEquipmentCardUiState(
            id = equipment.id,
            imageTopLeft = ImageUiState.Resource(R.drawable.ic_rounded_recycler_bin),
            title = equipment.name,
            subtitlePrefix = res.getString(R.string.supply_equipments_id_prefix),
            subtitle = equipment.id,
            tagUiState = buildTagStatus(res, showStatus, equipment),
            subItemList = listOfNotNull(
                HeraEquipmentCardUiState.Item(
                    label = res.getString(R.string.supply_equipments_item_detail_capacity_title),
                    value = res.getString(
                        R.string.supply_equipments_item_detail_capacity_value,
                        equipment.volume
                    )
                ),
                buildAssignmentLabelValue(res, equipment.assignmentDate),
                HeraEquipmentCardUiState.Item(
                    label = res.getString(R.string.supply_equipments_item_detail_waste_collection_title),
                    value = res.getString(R.string.supply_equipments_item_detail_waste_collection_value)
                )
            )
        )

        /**
         * Builds the same three rows as a bag, including capacity from `volume`; only the top-left
         * image resource differs.
         */
        private fun toUiState(
            equipment: SupplyEnvironmentTcpEquipment.RecyclerBin,
            res: Resources,
            showStatus: Boolean
        ) = HeraEquipmentCardUiState(
            id = equipment.id,
            imageTopLeft = ImageUiState.Resource(R.drawable.ic_rounded_recycler_bin_bag),
            title = equipment.name,
            subtitlePrefix = res.getString(R.string.supply_equipments_id_prefix),
            subtitle = equipment.id,
            tagUiState = buildTagStatus(res, showStatus, equipment),
            subItemList = listOfNotNull(
                HeraEquipmentCardUiState.Item(
                    label = res.getString(R.string.supply_equipments_item_detail_capacity_title),
                    value = res.getString(
                        R.string.supply_equipments_item_detail_capacity_value,
                        equipment.volume
                    )
                ),
                buildAssignmentLabelValue(res, equipment.assignmentDate),
                HeraEquipmentCardUiState.Item(
                    label = res.getString(R.string.supply_equipments_item_detail_waste_collection_title),
                    value = res.getString(R.string.supply_equipments_item_detail_waste_collection_value)
                )
            )
        )

        /**
         * A key shows only the assignment-date row, with no capacity or waste-collection rows.
         */
        private fun toUiState(
            equipment: SupplyEnvironmentTcpEquipment.Key,
            res: Resources,
            showStatus: Boolean
        ) = HeraEquipmentCardUiState(
            id = equipment.id,
            imageTopLeft = ImageUiState.Resource(R.drawable.ic_rounded_recycler_bin_bag),
            title = equipment.name,
            subtitlePrefix = res.getString(R.string.supply_equipments_id_prefix),
            subtitle = equipment.id,
            tagUiState = buildTagStatus(res, showStatus, equipment),
            subItemList = listOfNotNull(
                buildAssignmentLabelValue(res, equipment.assignmentDate)
            )
        )

        /**
         * `BadgeUiState` maps this same `Card` type to a badge card instead; here it becomes a
         * plain equipment card with just the assignment-date row.
         */
        private fun toUiState(
            equipment: SupplyEnvironmentTcpEquipment.Card,
            res: Resources,
            showStatus: Boolean
        ) = HeraEquipmentCardUiState(
            id = equipment.id,
            imageTopLeft = ImageUiState.Resource(R.drawable.ic_rounded_recycler_bin_bag),
            title = equipment.name,
            subtitlePrefix = res.getString(R.string.supply_equipments_id_prefix),
            subtitle = equipment.id,
            tagUiState = buildTagStatus(res, showStatus, equipment),
            subItemList = listOfNotNull(
                buildAssignmentLabelValue(res, equipment.assignmentDate)
            )
        )

        /**
         * Used by every overload, so all assignment dates share
         * `dateFormatter_dd_MMM_YYYYSpaceSeparator`. Return dates in `buildTagStatus` use the same
         * formatter, so both read alike.
         */
        private fun buildAssignmentLabelValue(
            res: Resources,
            assignmentDate: LocalDate
        ) = HeraEquipmentCardUiState.Item(
            label = res.getString(R.string.supply_equipments_item_detail_assigned_title),
            value = dateFormatter_dd_MMM_YYYYSpaceSeparator.format(assignmentDate)
        )

        // Only archived equipment gets a status tag, and only when requested
        private fun buildTagStatus(
            res: Resources,
            showStatus: Boolean,
            equipment: SupplyEnvironmentTcpEquipment
        ): HeraTagUiState? {
            // Checked before anything else, so with `showStatus` false the equipment's state is
            // never inspected.
            if (!showStatus) return null
            // Matching on the `Status.Archived` interface rather than on a concrete kind lets one
            // branch cover archived items of every kind.
            return when (equipment) {
                is SupplyEnvironmentTcpEquipment.Status.Archived -> {
                    // Narrows an archived item by its concrete state. A blocked card or key gets
                    // the blocked tag, an inactive card the disabled tag, and a returned key or
                    // recycler bin a tag with its return date. An item that is both archived and
                    // of `Status.Active` gets no tag.
                    when (equipment) {
                        is SupplyEnvironmentTcpEquipment.Card.Blocked,
                        is SupplyEnvironmentTcpEquipment.Key.Blocked -> {
                            // Same string and background as the blocked badge in `BadgeUiState`,
                            // but here the icon tint is `grayscale_black` rather than
                            // `grayscale_gray_5`.
                            HeraTagUiState(
                                text = res.getString(R.string.supply_equipments_badge_state_blocked),
                                textStyle = uikit_R.style.TextView_Body2_Medium,
                                backgroundTint = uikit_R.color.grayscale_gray_3,
                                iconTint = uikit_R.color.grayscale_black
                            )
                        }

                        is SupplyEnvironmentTcpEquipment.Card.Inactive -> {
                            // Same string and error colours as the disabled badge in
                            // `BadgeUiState`.
                            HeraTagUiState(
                                text = res.getString(R.string.supply_equipments_badge_state_disabled),
                                textStyle = uikit_R.style.TextView_Body2_Medium,
                                backgroundTint = uikit_R.color.system_error_light,
                                iconTint = uikit_R.color.system_error
                            )
                        }

                        is SupplyEnvironmentTcpEquipment.Key.Returned,
                        is SupplyEnvironmentTcpEquipment.RecyclerBin.Returned -> {
                            // The formatted return date fills the placeholder of the `returned_at`
                            // string, so the tag text itself carries the date. Warning colours set
                            // it apart from the blocked and disabled tags.
                            HeraTagUiState(
                                text = res.getString(
                                    R.string.supply_equipments_badge_state_returned_at,
                                    equipment.returnDate.format(dateFormatter_dd_MMM_YYYYSpaceSeparator)
                                ),
                                textStyle = uikit_R.style.TextView_Body2_Medium,
                                backgroundTint = uikit_R.color.system_warning_light,
                                iconTint = uikit_R.color.system_warning
                            )
                        }

                        is SupplyEnvironmentTcpEquipment.Status.Active -> null
                    }
                }

                else -> null
            }
        }
    }
}
