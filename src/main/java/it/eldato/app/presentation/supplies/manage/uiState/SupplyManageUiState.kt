/*
 * Builds the UI states for the supply-management screen: a bottom-sheet config for the offers
 * prompt and an optional info card describing a contract. buildInfoOrNull picks a builder from the
 * contract's concrete supply type. Each builder puts together rows from shared label helpers, and
 * listOfNotNull drops the helpers that return null, so missing data gives no row instead of an
 * empty one. Electricity, gas and heating share the same rows plus an identifier row (POD or PDR).
 * Water has no offer or identifier row. Environment gives a card only for an active Tcp detail and
 * gives null otherwise.
 */
package it.eldato.app.presentation.supplies.manage.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.Supply
import it.eldato.app.presentation.common.formatter.dateFormatter_dd_MM_YYYYSlashSeparator
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

class SupplyManageUiState {

    companion object {

        /**
         * firstActionLabel is the continue action and secondActionLabel the cancel action. The icon follows the
         * supply's own drawable.
         */
        fun buildOffersBottomSheetConfig(
            res: Resources,
            supplyContractDetail: Supply,
        ): HeraBottomSheetDialogMessage.Config {
            return HeraBottomSheetDialogMessage.Config(
                topImageResId = supplyContractDetail.getUiIconDrawableRes(),
                title = res.getString(R.string.supply_manage_offers_bottomsheet_title),
                message = res.getString(R.string.supply_manage_offers_bottomsheet_description),
                firstActionLabel = res.getString(R.string.supply_manage_offers_bottomsheet_button_continue),
                secondActionLabel = res.getString(R.string.supply_manage_offers_bottomsheet_button_cancel),
            )
        }

        /**
         * This is a when expression with no else branch, so it compiles only because these five
         * branches cover every case of the parameter. Electricity, gas and heating pass the same
         * object twice: once as the contract and once smart-cast to its type, so the builder can
         * read the POD or PDR. A null result means the caller gets no info card.
         */
        fun buildInfoOrNull(res: Resources, supplyContractDetail: Supply.Contract): HeraDetailCardUiState? {
            return when (supplyContractDetail) {
                is Supply.Type.Electricity -> buildElectricity(res, supplyContractDetail, supplyContractDetail)
                is Supply.Type.Gas -> buildGas(res, supplyContractDetail, supplyContractDetail)
                is Supply.Type.Water -> buildWater(res, supplyContractDetail)
                is Supply.Type.Heating -> buildHeating(res, supplyContractDetail, supplyContractDetail)
                is Supply.Type.Environment -> buildEnvironmentTcpOrNull(res, supplyContractDetail)
            }
        }

        /**
         * Only an active Tcp environment detail yields a card. Any other environment supply
         * returns null, which buildInfoOrNull passes on unchanged.
         */
        private fun buildEnvironmentTcpOrNull(
            res: Resources,
            supply: Supply.Type.Environment,
        ): HeraDetailCardUiState? {
            return when (supply) {
                is Supply.Detail.Active.Environment.Tcp -> {
                    // Here the supply rows (usage, surface, people, equipment) come before the
                    // contract dates. The other types put the dates first and usage near the end.
                    HeraDetailCardUiState(
                        subItemList = listOfNotNull(
                            // supply details
                            buildUsageLabelValue(res, supplyContractDetail = supply),
                            buildSurfaceLabelValueOrNull(res, supply = supply),
                            buildPeopleNumberLabelValueOrNull(res, supply = supply),
                            buildEquipmentLabelValueOrNull(res, supply = supply),
                            // contract details
                            buildActivationDateLabelValue(res, supplyContractDetail = supply),
                            buildDeactivationDateLabelValueOrNull(res, supplyContractDetail = supply),
                        )
                    )
                }
                else -> null
            }
        }

        /**
         * Rows in order: commercial offer when present, activation date, deactivation date only
         * for inactive supplies, usage, then the PDR. The return type is nullable, but this
         * builder always returns a card.
         */
        private fun buildGas(
            res: Resources,
            supplyContractDetail: Supply.Contract,
            gas: Supply.Type.Gas,
        ): HeraDetailCardUiState? {
            return HeraDetailCardUiState(
                subItemList = listOfNotNull(
                    buildCommercialOfferLabelValueOrNull(res, supplyContractDetail),
                    buildActivationDateLabelValue(res, supplyContractDetail),
                    buildDeactivationDateLabelValueOrNull(res, supplyContractDetail),
                    buildUsageLabelValue(res, supplyContractDetail),
                    LabelValueUiState(res.getString(R.string.supply_manage_pdr), gas.pdr)
                )
            )
        }

        /**
         * Uses the same rows as buildGas. The identifier row shows the heating supply's pdr under
         * the PDR label.
         */
        private fun buildHeating(
            res: Resources,
            supplyContractDetail: Supply.Contract,
            heating: Supply.Type.Heating,
        ): HeraDetailCardUiState? {
            return HeraDetailCardUiState(
                subItemList = listOfNotNull(
                    buildCommercialOfferLabelValueOrNull(res, supplyContractDetail),
                    buildActivationDateLabelValue(res, supplyContractDetail),
                    buildDeactivationDateLabelValueOrNull(res, supplyContractDetail),
                    buildUsageLabelValue(res, supplyContractDetail),
                    LabelValueUiState(res.getString(R.string.supply_manage_pdr), heating.pdr)
                )
            )
        }

        /**
         * Uses the same rows as buildGas, except the last row shows the POD label and the
         * electricity supply's pod.
         */
        private fun buildElectricity(
            res: Resources,
            supplyContractDetail: Supply.Contract,
            electricity: Supply.Type.Electricity,
        ): HeraDetailCardUiState? {
            return HeraDetailCardUiState(
                subItemList = listOfNotNull(
                    buildCommercialOfferLabelValueOrNull(res, supplyContractDetail),
                    buildActivationDateLabelValue(res, supplyContractDetail),
                    buildDeactivationDateLabelValueOrNull(res, supplyContractDetail),
                    buildUsageLabelValue(res, supplyContractDetail),
                    LabelValueUiState(res.getString(R.string.supply_manage_pod), electricity.pod)
                )
            )
        }

        /**
         * Water gets only the activation, deactivation and usage rows: no commercial-offer row and
         * no identifier row.
         */
        private fun buildWater(res: Resources, supplyContractDetail: Supply.Contract): HeraDetailCardUiState? {
            return HeraDetailCardUiState(
                subItemList = listOfNotNull(
                    buildActivationDateLabelValue(res, supplyContractDetail),
                    buildDeactivationDateLabelValueOrNull(res, supplyContractDetail),
                    buildUsageLabelValue(res, supplyContractDetail),
                )
            )
        }

        // region Common - Labels

        private fun buildUsageLabelValue(
            res: Resources,
            supplyContractDetail: Supply.Contract,
        ) = LabelValueUiState(
            label = res.getString(R.string.supply_manage_offer_usage),
            value = supplyContractDetail.usage,
        )

        /**
         * Unlike the OrNull helpers, this always adds a row. When activationDate is null the row
         * stays with a null value, because listOfNotNull drops only null items, not items whose
         * value is null.
         */
        private fun buildActivationDateLabelValue(
            res: Resources,
            supplyContractDetail: Supply.Contract,
        ) =
            LabelValueUiState(
                label = res.getString(R.string.supply_manage_offer_activation_date),
                value = supplyContractDetail.activationDate?.format(dateFormatter_dd_MM_YYYYSlashSeparator)
            )

        /**
         * Returns null, and so drops the row, for any contract that is not Supply.Detail.Unactive,
         * and for an Unactive one whose deactivationDate is null. Only an Unactive contract with a
         * date gets a formatted row.
         */
        private fun buildDeactivationDateLabelValueOrNull(
            res: Resources,
            supplyContractDetail: Supply.Contract,
        ): LabelValueUiState<String>? {
            // only inactive supplies carry a deactivation date
            return (supplyContractDetail as? Supply.Detail.Unactive)?.deactivationDate?.let { deactivationDate ->
                LabelValueUiState(
                    label = res.getString(R.string.supply_manage_offer_deactivation_date),
                    value = deactivationDate.format(dateFormatter_dd_MM_YYYYSlashSeparator)
                )
            }
        }

        /**
         * A null commercialOffer gives no row. A non-null one is shown as it is, without
         * formatting.
         */
        private fun buildCommercialOfferLabelValueOrNull(
            res: Resources,
            supplyContractDetail: Supply.Contract,
        ): LabelValueUiState<String>? {
            return supplyContractDetail.commercialOffer?.let {
                LabelValueUiState(
                    label = res.getString(R.string.supply_manage_commercial_offer),
                    value = it
                )
            }
        }

        // endregion Common - Labels

        // region Type - environment - Tcp

        private fun buildSurfaceLabelValueOrNull(
            res: Resources,
            supply: Supply.Detail.Active.Environment.Tcp,
        ): LabelValueUiState<String>? {
            // The value is a formatted string resource with the surface passed as its argument. A
            // null buildingSurfaceMq removes the row.
            return supply.buildingSurfaceMq?.let { buildingSurface ->
                LabelValueUiState(
                    label = res.getString(R.string.supply_manage_building_surface),
                    value = res.getString(R.string.supply_manage_building_surface_value, buildingSurface),
                )
            }
        }

        /**
         * Works like the surface row: the count fills the formatted value string, and a null
         * peopleNumber removes the row.
         */
        private fun buildPeopleNumberLabelValueOrNull(
            res: Resources,
            supply: Supply.Detail.Active.Environment.Tcp,
        ): LabelValueUiState<String>? {
            return supply.peopleNumber?.let { numberOfPeople ->
                LabelValueUiState(
                    label = res.getString(R.string.supply_manage_people_number),
                    value = res.getString(R.string.supply_manage_people_number_value, numberOfPeople),
                )
            }
        }

        private fun buildEquipmentLabelValueOrNull(
            res: Resources,
            supply: Supply.Detail.Active.Environment.Tcp,
        ): LabelValueUiState<String>? {
            // Only the first advantage is shown, and any further ones are ignored. An empty
            // advantageList gives no row.
            return supply.advantageList.firstOrNull()?.let { advantage ->
                LabelValueUiState(
                    label = res.getString(R.string.supply_environment_tari_detail_info_box_concessions_label),
                    value = advantage.name,
                )
            }
        }

        // endregion Type - environment - Tcp
    }
}
