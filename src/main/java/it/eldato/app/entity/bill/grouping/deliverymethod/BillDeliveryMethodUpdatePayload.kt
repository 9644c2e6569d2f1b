/*
 * Holds the data sent to change a bill grouping's delivery method, with each payload naming the
 * grouping by id. The digital variants carry an email and its confirmation, and Paper carries a
 * delivery address. The Digital companion supplies the validator arrays for the email and its
 * confirmation fields.
 */
package it.eldato.app.entity.bill.grouping.deliverymethod

import com.ey.utils.datavalidator.CompareValidator
import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.NotBlankValidator
import it.eldato.app.entity.address.HeraAddress

sealed interface BillDeliveryMethodUpdatePayload {

    val billGroupingId: String

    sealed interface Digital : BillDeliveryMethodUpdatePayload {

        val deliveryEmail: String
        val deliveryEmailConfirm: String

        companion object {
            val emailValidators = arrayOf<DataValidator<String>>(
                NotBlankValidator,
                EmailValidator
            )
            /**
             * Takes a block rather than a plain value, so the text to compare against can be
             * supplied lazily. It runs the same two checks as emailValidators, then adds
             * CompareValidator.
             */
            fun buildEmailConfirmValidators(valueToCompareBlock: () -> String) = arrayOf<DataValidator<String>>(
                NotBlankValidator,
                EmailValidator,
                CompareValidator(valueToCompareBlock)
            )
        }

        data class Mail(
            override val billGroupingId: String,
            override val deliveryEmail: String,
            override val deliveryEmailConfirm: String,
        ) : Digital

        data class Pec(
            override val billGroupingId: String,
            override val deliveryEmail: String,
            override val deliveryEmailConfirm: String,
        ) : Digital

    }

    data class Paper(
        override val billGroupingId: String,
        val deliveryAddress: HeraAddress.Delivery
    ) : BillDeliveryMethodUpdatePayload

}
