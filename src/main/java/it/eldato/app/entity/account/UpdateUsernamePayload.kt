/*
 * Holds a new username and the validators used for it and for its confirmation field. Both sets
 * run NotBlankValidator and then EmailValidator.
 */
package it.eldato.app.entity.account

import com.ey.utils.datavalidator.CompareValidator
import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.NotBlankValidator

data class UpdateUsernamePayload(
    val username: String
) {
    companion object {
        val usernameValidators = arrayOf(
            NotBlankValidator,
            EmailValidator
        ) as Array<DataValidator<String>>

        /**
         * Each call builds a new array. The comparison value is passed as a function rather than a
         * String, so CompareValidator receives the block itself instead of a value fixed when the
         * array is built.
         */
        fun buildEmailConfirmValidators(
            valueToCompareBlock: () -> String,
        ) = arrayOf(
                NotBlankValidator,
                EmailValidator,
                CompareValidator(valueToCompareBlock)
            ) as Array<DataValidator<String>>
    }
}
