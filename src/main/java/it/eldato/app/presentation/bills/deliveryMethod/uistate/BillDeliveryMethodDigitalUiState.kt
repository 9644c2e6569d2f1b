/*
 * Builds the screen text for entering and confirming a digital bill delivery address, along with
 * the config for its confirmation bottom sheet. A sealed state type has two shapes. Set uses the
 * activation wording. Update uses the update wording and also carries the address already on file.
 * Companion factories create each shape from Android Resources and choose email or PEC hints by
 * delivery type. A separate factory turns the entered address and the view model's mode into a
 * bottom sheet config, or null when the mode is null.
 */
package it.eldato.app.presentation.bills.deliveryMethod.uistate

import android.content.res.Resources

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage

/**
 * Callers can read these shared labels from either state without a type check. Only Update adds
 * currentEmail, so reading it needs a cast or a when.
 */
sealed interface BillDeliveryMethodDigitalUiState {
    val toolbarTitle: CharSequence
    val message: CharSequence
    val mailHint: CharSequence
    val mailConfirmHint: CharSequence
    val buttonProceedLabel: CharSequence
    val buttonCancelLabel: CharSequence

    /**
     * Set carries no current address. Its two factories differ only in the hint strings they pick.
     */
    data class Set(
        override val toolbarTitle: CharSequence,
        override val message: CharSequence,
        override val mailHint: CharSequence,
        override val mailConfirmHint: CharSequence,
        override val buttonProceedLabel: CharSequence,
        override val buttonCancelLabel: CharSequence
    ) : BillDeliveryMethodDigitalUiState {
        companion object {
            /**
             * The email and PEC factories share the activation title, message and both button
             * labels, and only the two input hints differ. A change to shared wording must be made
             * in both places.
             */
            fun buildForEmail(res: Resources) = Set(
                toolbarTitle = res.getString(R.string.bill_delivery_method_digital_activate_toolbar_title),
                message = res.getString(R.string.bill_delivery_method_digital_title),
                mailHint = res.getString(R.string.bill_delivery_method_digital_email_hint),
                mailConfirmHint = res.getString(R.string.bill_delivery_method_digital_email_confirm_hint),
                buttonProceedLabel = res.getString(R.string.bill_delivery_method_digital_button_confirm),
                buttonCancelLabel = res.getString(R.string.bill_delivery_method_digital_button_cancel)
            )

            fun buildForPec(res: Resources) = Set(
                toolbarTitle = res.getString(R.string.bill_delivery_method_digital_activate_toolbar_title),
                message = res.getString(R.string.bill_delivery_method_digital_title),
                mailHint = res.getString(R.string.bill_delivery_method_digital_pec_hint),
                mailConfirmHint = res.getString(R.string.bill_delivery_method_digital_pec_confirm_hint),
                buttonProceedLabel = res.getString(R.string.bill_delivery_method_digital_button_confirm),
                buttonCancelLabel = res.getString(R.string.bill_delivery_method_digital_button_cancel)
            )
        }
    }

    data class Update(
        override val toolbarTitle: CharSequence,
        override val message: CharSequence,
        val currentEmail: CharSequence,
        override val mailHint: CharSequence,
        override val mailConfirmHint: CharSequence,
        override val buttonProceedLabel: CharSequence,
        override val buttonCancelLabel: CharSequence
    ) : BillDeliveryMethodDigitalUiState {
        companion object {
            /**
             * Picks the matching overload from the concrete Digital subtype. The when has no else
             * branch, so it compiles only while Email and Pec cover every Digital subtype. A new
             * subtype needs a branch and an overload here.
             */
            fun build(
                res: Resources,
                deliveryMethod: BillDeliveryMethod.Digital
            ) = when (deliveryMethod) {
                is BillDeliveryMethod.Email -> build(res, deliveryMethod)
                is BillDeliveryMethod.Pec -> build(res, deliveryMethod)
            }

            /**
             * Both overloads fill currentEmail from the method's email property. For PEC the
             * address also comes from a property named email.
             */
            fun build(res: Resources, deliveryType: BillDeliveryMethod.Email) = Update(
                toolbarTitle = res.getString(R.string.bill_delivery_method_digital_update_toolbar_title),
                message = res.getString(R.string.bill_delivery_method_digital_update_title),
                currentEmail = deliveryType.email,
                mailHint = res.getString(R.string.bill_delivery_method_digital_email_hint),
                mailConfirmHint = res.getString(R.string.bill_delivery_method_digital_email_confirm_hint),
                buttonProceedLabel = res.getString(R.string.bill_delivery_method_digital_update_button_confirm),
                buttonCancelLabel = res.getString(R.string.bill_delivery_method_digital_button_cancel)
            )

            /**
             * Same as the email overload except for the PEC hint strings.
             */
            fun build(res: Resources, deliveryType: BillDeliveryMethod.Pec) = Update(
                toolbarTitle = res.getString(R.string.bill_delivery_method_digital_update_toolbar_title),
                message = res.getString(R.string.bill_delivery_method_digital_update_title),
                currentEmail = deliveryType.email,
                mailHint = res.getString(R.string.bill_delivery_method_digital_pec_hint),
                mailConfirmHint = res.getString(R.string.bill_delivery_method_digital_pec_confirm_hint),
                buttonProceedLabel = res.getString(R.string.bill_delivery_method_digital_update_button_confirm),
                buttonCancelLabel = res.getString(R.string.bill_delivery_method_digital_button_cancel)
            )
        }
    }

    companion object {
        /**
         * Returns the config for the confirmation bottom sheet shown before proceeding. The email
         * is placed into the message resource, and the result is parsed as HTML into formatted
         * spanned text, so markup in that resource shows as formatting.
         */
        fun buildActionProceedConfirmationBSConfig(
            res: Resources,
            email: String,
            mode: BillDeliveryMethodDigitalViewModel.Mode?
        ) = when (mode) {
            // A null mode yields null, so the whole expression's type is a nullable Config that
            // callers must handle.
            null -> null
            // NEW uses the activation icon and the activation title, message and button strings.
            BillDeliveryMethodDigitalViewModel.Mode.NEW -> {
                HeraBottomSheetDialogMessage.Config(
                    topImageResId = R.drawable.ic_rounded_at,
                    title = res.getString(R.string.bill_delivery_method_digital_activate_bs_title),
                    message = res.getString(
                        R.string.bill_delivery_method_digital_activate_bs_message,
                        email
                    ).fromHtmlToFormattedSpanned(),
                    firstActionLabel = res.getString(R.string.bill_delivery_method_digital_activate_bs_confirm_button),
                    secondActionLabel = res.getString(R.string.bill_delivery_method_digital_activate_bs_cancel_button)
                )
            }
            // UPDATE has the same shape as NEW but uses a different top icon and the update
            // strings.
            BillDeliveryMethodDigitalViewModel.Mode.UPDATE -> {
                HeraBottomSheetDialogMessage.Config(
                    topImageResId = R.drawable.ic_rounded_email_at,
                    title = res.getString(R.string.bill_delivery_method_digital_update_bs_title),
                    message = res.getString(
                        R.string.bill_delivery_method_digital_update_bs_message,
                        email
                    ).fromHtmlToFormattedSpanned(),
                    firstActionLabel = res.getString(R.string.bill_delivery_method_digital_update_bs_confirm_button),
                    secondActionLabel = res.getString(R.string.bill_delivery_method_digital_update_bs_cancel_button)
                )
            }
        }
    }
}
