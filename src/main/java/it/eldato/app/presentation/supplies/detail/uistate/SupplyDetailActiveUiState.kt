/*
 * Turns domain data for a supply's detail screen into UI kit states: selector tab lists for two
 * kinds of consumption period, a consumption diary card, a fast checkup card and a self-reading
 * card. Each builder is a stateless companion function that reads localized text from the
 * `Resources` passed in, so calls can happen in any order and nothing is shared between them. The
 * builders that take optional product or meter data return null when that data is missing or when
 * its status means the card should not be shown. The caller decides how to place and react to the
 * returned states.
 */
package it.eldato.app.presentation.supplies.detail.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.supply.consumption.ConsumptionFixVarPeriod
import it.eldato.app.entity.supply.consumption.ConsumptionPeriod
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.vasproduct.VasProductData
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.uikit.R.color as HeraCommonColor
import it.eldato.app.uikit.R.drawable as HeraCommonDrawable
import it.eldato.app.uikit.R.style as HeraCommonStyle
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.card.detailImage.uiState.HeraDetailImageCardUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.components.selector.uiState.HeraSelectorItemUiState

/**
 * Only a namespace: the class has no instance members, and every builder lives in its companion
 * object.
 */
class SupplyDetailActiveUiState {

    /**
     * Pairs the image card state with a flag for whether the card reacts to taps. Among the
     * statuses that produce a card, only `ACTIVATING` sets the flag to false.
     */
    data class ConsumptionDiaryCard(
        val cardUiState: HeraDetailImageCardUiState,
        val isClickable: Boolean,
    )

    companion object {

        /**
         * Builds three tabs in a fixed order, with only the first one preselected. Each tab's id
         * is the matching `ConsumptionPeriod.id`, and its label fills the same format string with
         * that entry's `periodsNumber`. For example, the second tab shows the placeholder filled
         * with `LAST_8_PERIODS.periodsNumber`.
         */
        fun buildPeriodsSelectorUiState(res: Resources) = listOf(
            HeraSelectorItemUiState.Tab(
                ConsumptionPeriod.LAST_4_PERIODS.id,
                res.getString(
                    R.string.supply_consumptions_selector_last_n_periods,
                    ConsumptionPeriod.LAST_4_PERIODS.periodsNumber,
                ),
                isSelected = true,
            ),
            HeraSelectorItemUiState.Tab(
                ConsumptionPeriod.LAST_8_PERIODS.id,
                res.getString(
                    R.string.supply_consumptions_selector_last_n_periods,
                    ConsumptionPeriod.LAST_8_PERIODS.periodsNumber,
                ),
                isSelected = false,
            ),
            HeraSelectorItemUiState.Tab(
                ConsumptionPeriod.LAST_12_PERIODS.id,
                res.getString(
                    R.string.supply_consumptions_selector_last_n_periods,
                    ConsumptionPeriod.LAST_12_PERIODS.periodsNumber,
                ),
                isSelected = false,
            ),
        )

        /**
         * Has the same shape as the period selector but draws its ids and numbers from
         * `ConsumptionFixVarPeriod`. It reuses the "last n periods" string resource for the
         * month-based entries, and again only the first tab starts selected.
         */
        fun buildFixVarPeriodSelectorUiState(res: Resources) = listOf(
            HeraSelectorItemUiState.Tab(
                ConsumptionFixVarPeriod.LAST_4_MONTHS.id,
                res.getString(
                    R.string.supply_consumptions_selector_last_n_periods,
                    ConsumptionFixVarPeriod.LAST_4_MONTHS.periodsNumber,
                ),
                isSelected = true,
            ),
            HeraSelectorItemUiState.Tab(
                ConsumptionFixVarPeriod.LAST_8_MONTHS.id,
                res.getString(
                    R.string.supply_consumptions_selector_last_n_periods,
                    ConsumptionFixVarPeriod.LAST_8_MONTHS.periodsNumber,
                ),
                isSelected = false,
            ),
            HeraSelectorItemUiState.Tab(
                ConsumptionFixVarPeriod.LAST_12_MONTHS.id,
                res.getString(
                    R.string.supply_consumptions_selector_last_n_periods,
                    ConsumptionFixVarPeriod.LAST_12_MONTHS.periodsNumber,
                ),
                isSelected = false,
            ),
        )

        fun buildConsumptionDiaryCardUiStateOrNull(
            res: Resources,
            consumptionDiaryProduct: VasProductData.ConsumptionDiary?,
        ): ConsumptionDiaryCard? {
            // A missing diary product means no card at all, so the status is never read.
            if (consumptionDiaryProduct == null) return null
            // The `when` is used as the return value, so it must cover every `Status` entry.
            // Adding a new status will not compile until a branch is added here.
            return when (consumptionDiaryProduct.status) {
                // The activatable state shows an action button and no right chevron. The left icon
                // comes from the product's supply type.
                VasProductData.ConsumptionDiary.Status.CAN_BE_ACTIVATED -> {
                    ConsumptionDiaryCard(
                        cardUiState = HeraDetailImageCardUiState(
                            title = res.getString(R.string.supply_detail_card_consumption_diary_activable_title),
                            description = res.getString(R.string.supply_detail_card_consumption_diary_activable_description),
                            actionButton = res.getString(R.string.supply_detail_card_consumption_diary_activate_button),
                            leftDrawableHasCircleBackground = true,
                            leftDrawableRes = consumptionDiaryProduct.supplyType.getUiIconDrawableRes(),
                            imageDrawableRes = R.drawable.img_consumption_diary,
                        ),
                        isClickable = true
                    )
                }
                // Once active, the action button is dropped and a right chevron is shown instead,
                // while the card stays clickable.
                VasProductData.ConsumptionDiary.Status.ACTIVE -> {
                    ConsumptionDiaryCard(
                        cardUiState = HeraDetailImageCardUiState(
                            title = res.getString(R.string.supply_detail_card_consumption_diary_active_title),
                            description = res.getString(R.string.supply_detail_card_consumption_diary_active_description),
                            leftDrawableHasCircleBackground = true,
                            leftDrawableRes = consumptionDiaryProduct.supplyType.getUiIconDrawableRes(),
                            rightDrawableRes = HeraCommonDrawable.ic_chevron_right,
                            imageDrawableRes = R.drawable.img_consumption_diary,
                        ),
                        isClickable = true
                    )
                }
                // Reuses the activatable title but swaps in the activating description and a
                // warning tag. Taps are disabled, so the user cannot start activation twice from
                // this card.
                VasProductData.ConsumptionDiary.Status.ACTIVATING -> {
                    ConsumptionDiaryCard(
                        cardUiState = HeraDetailImageCardUiState(
                            title = res.getString(R.string.supply_detail_card_consumption_diary_activable_title),
                            description = res.getString(R.string.supply_detail_card_consumption_diary_activating_description),
                            tagStatus = buildTagActivating(res),
                            leftDrawableHasCircleBackground = true,
                            leftDrawableRes = consumptionDiaryProduct.supplyType.getUiIconDrawableRes(),
                            imageDrawableRes = R.drawable.img_consumption_diary,
                        ),
                        isClickable = false
                    )
                }
                // A disabled diary yields null, the same result as a missing product, so the card
                // is hidden.
                VasProductData.ConsumptionDiary.Status.DISABLED -> {
                    null
                }
            }
        }

        /**
         * Builds a warning-coloured tag: a light warning background with a warning-coloured icon
         * tint. It is used only by the `ACTIVATING` branch.
         */
        private fun buildTagActivating(res: Resources) = HeraTagUiState(
            text = res.getString(R.string.supply_detail_card_consumption_diary_activating_label_tag),
            textStyle = HeraCommonStyle.TextView_Body2_Medium,
            backgroundTint = HeraCommonColor.system_warning_light,
            iconTint = HeraCommonColor.system_warning,
        )

        fun buildCardFastCheckUpUiStateOrNull(
            res: Resources,
            fastCheckupProduct: VasProductData.FastCheckup?,
        ): HeraDetailCardUiState? {

            // With no fast checkup product there is nothing to show.
            if (fastCheckupProduct == null) return null

            // Only the `ACTIVE` status produces a card; every other status falls through to null.
            return if (fastCheckupProduct.status == VasProductData.FastCheckup.Status.ACTIVE) {
                HeraDetailCardUiState(
                    imageResId = R.drawable.ic_fast_checkup,
                    title = res.getString(R.string.supply_detail_card_fast_checkup_title),
                    description = res.getString(R.string.supply_detail_card_fast_checkup_description),
                    actionButtonLabel = res.getString(R.string.supply_detail_card_fast_checkup_discover_button),
                )
            } else {
                null
            }
        }

        /**
         * Branches on a nullable Boolean. The safe call turns a missing meter into null, which
         * returns no card. A `true` or `false` value picks one of the two self-reading variants,
         * so the inferred return type is nullable.
         */
        fun buildCardMeterReadingUiState(res: Resources, activeMeter: Meter?) =
            when (activeMeter?.isSelfReadingAvailable) {
                true -> buildCardMeterSelfReadingAvailable(res)
                false -> buildCardMeterSelfReadingUnavailable(res)
                null -> null
            }

        /**
         * Shares its icon and chevron with the available variant and differs only in the title and
         * description resources.
         */
        private fun buildCardMeterSelfReadingUnavailable(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_self_reading,
                imageTopRightResId = HeraCommonDrawable.ic_chevron_right,
                title = res.getString(R.string.supply_detail_card_selfreading_unavailable_title),
                description = res.getString(R.string.supply_detail_card_selfreading_unavailable_description),
            )
        }

        /**
         * Built the same way as the unavailable variant, but with the strings for the available
         * state.
         */
        private fun buildCardMeterSelfReadingAvailable(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_self_reading,
                imageTopRightResId = HeraCommonDrawable.ic_chevron_right,
                title = res.getString(R.string.supply_detail_card_selfreading_available_title),
                description = res.getString(R.string.supply_detail_card_selfreading_available_description),
            )
        }

    }
}
