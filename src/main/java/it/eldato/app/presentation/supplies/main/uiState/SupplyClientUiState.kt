/*
 * Builds the UI state for the supplies client screen from string and drawable resources plus
 * Profile and InstallmentPlan data. The outputs are a profile-picker bottom sheet config, three
 * fixed navigation cards and an optional next-installment card. Every builder lives in the
 * companion object and keeps no state, so callers need no instance and may call them in any order.
 * Only buildSelectProfileBSConfig calls another member: it calls the private item builder once per
 * profile.
 */
package it.eldato.app.presentation.supplies.main.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.formatter.formatAsCurrency
import it.eldato.app.presentation.common.uistate.bill.buildIconContainerUiState
import it.eldato.app.presentation.common.uistate.installmentplan.buildPaymentStatusUiState
import it.eldato.app.presentation.common.uistate.installmentplan.paymentMethodUiName
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetItemList
import it.eldato.app.uikit.components.card.bill.installment.uiState.HeraInstallmentCardUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState

/**
 * Has no fields or instance members; it only scopes the companion builders.
 */
class SupplyClientUiState {
    companion object {
        /**
         * The title comes from resources, and each entry of profileList becomes one item in the
         * same order. The current profile's id is passed down so the item with that id is marked
         * selected, and an empty string is passed when profile is null. An empty profileList gives
         * a sheet with a title and no items.
         */
        fun buildSelectProfileBSConfig(
            res: Resources,
            profile: Profile?,
            profileList: List<Profile>,
        ): HeraBottomSheetItemList.Config {
            return HeraBottomSheetItemList.Config(
                res.getString(R.string.profile_authenticated_select_profile_bs_title),
                itemList = profileList.map { supply ->
                    buildSelectProfileBSItemFrom(
                        res,
                        supply,
                        profile?.id ?: "",
                    )
                },
            )
        }

        /**
         * id carries the profile id so a tapped item can be mapped back to its Profile. Only
         * entries whose id equals currentSupplyId are highlighted, and every item gets the same
         * check image.
         */
        private fun buildSelectProfileBSItemFrom(
            res: Resources,
            supply: Profile,
            currentSupplyId: String,
        ): HeraBottomSheetItemList.Item {
            // The description puts clientCode into the placeholder string, and isFavorite only
            // copies the profile flag, so it has no effect on isSelected.
            return HeraBottomSheetItemList.Item(
                id = supply.id,
                title = supply.displayName,
                description = res.getString(
                    R.string.supplies_client_code_placeholder,
                    supply.clientCode,
                ),
                rightImage = it.eldato.app.uikit.R.drawable.ic_check,
                isFavorite = supply.isFavourite,
                isSelected = supply.id == currentSupplyId,
            )
        }

        /**
         * The three card builders below differ only in left icon, title and description; all use
         * the same right chevron and read everything from resources.
         */
        fun buildDocumentsArchiveCardUiState(
            res: Resources,
        ): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_folder_user,
                imageTopRightResId = it.eldato.app.uikit.R.drawable.ic_chevron_right,
                title = res.getString(R.string.supplies_client_document_title),
                description = res.getString(R.string.supplies_client_document_description),
            )
        }

        fun buildInstallmentPlansCardUiState(
            res: Resources,
        ): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_calendar_euro,
                imageTopRightResId = it.eldato.app.uikit.R.drawable.ic_chevron_right,
                title = res.getString(R.string.supplies_client_installment_plans_title),
                description = res.getString(R.string.supplies_client_installment_plans_description),
            )
        }

        fun buildManageBillsCardUiState(
            res: Resources,
        ): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                imageResId = R.drawable.ic_bills_manage,
                imageTopRightResId = it.eldato.app.uikit.R.drawable.ic_chevron_right,
                title = res.getString(R.string.supplies_client_bills_manage_title),
                description = res.getString(R.string.supplies_client_bills_manage_description),
            )
        }

        /**
         * Returns null when the plan is null or has no latestInstallment, so callers must handle a
         * missing card. Example: a plan whose latest installment has progressive number 3 gets a
         * title from the installment-number string filled with 3. Service icons, the payment
         * method name and the payment status come from shared extension helpers.
         */
        fun buildNextInstallmentCardOrNull(
            res: Resources,
            installmentPlan: InstallmentPlan?,
        ): HeraInstallmentCardUiState? {
            // One elvis return covers both a null plan and a plan without latestInstallment; after
            // it, installmentPlan is smart-cast to non-null for the following lines.
            val installment = installmentPlan?.latestInstallment ?: return null
            val planId = installmentPlan.id.value
            // id is the plan id, not the installment id. amount is the single installment,
            // while installmentPlanAmount is the plan total behind a hardcoded Italian "di " prefix that does
            // not come from string resources.
            return HeraInstallmentCardUiState(
                id = planId,
                title = res.getString(
                    R.string.bill_installment_plan_detail_installment_number,
                    installment.installmentProgressiveNumber,
                ),
                suppliesLabel = res.getString(R.string.supply_next_installment_card_supplies_label),
                suppliesIconsUiState = installmentPlan.serviceList.buildIconContainerUiState(),
                paymentMethodLabel = res.getString(R.string.supply_next_installment_card_payment_method_label),
                paymentMethodValue = installmentPlan.paymentMethodUiName(
                    res = res,
                ),
                paymentStatusUiState = installment.buildPaymentStatusUiState(),
                amount = installment.amount.formatAsCurrency(),
                installmentPlanAmount = "di ${
                    installmentPlan.totalAmount.formatAsCurrency()
                }",
            )
        }
    }
}
