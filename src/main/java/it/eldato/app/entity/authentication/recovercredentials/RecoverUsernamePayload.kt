/*
 * Models a username-recovery request as either a fiscal code or a VAT number, with shared
 * validators for form input and a factory that classifies a raw string into one of the two cases.
 */
package it.eldato.app.entity.authentication.recovercredentials

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.FiscalCodeValidator
import com.ey.utils.datavalidator.MatchAtLeastValidator
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.VatNumberValidator
import com.ey.utils.strings.isValidFiscalCode
import com.ey.utils.strings.isValidVatNumber

sealed interface RecoverUsernamePayload {
    data class ThroughFiscalCode(val fiscalCode: String) : RecoverUsernamePayload
    data class ThroughVatNumber(val vatNumber: String) : RecoverUsernamePayload

    companion object {
        /**
         * Input must be non-blank and must pass at least one of the fiscal code and VAT number
         * validators.
         */
        val fiscalCodeOrVatNumberValidators = arrayOf<DataValidator<String>>(
            NotBlankValidator,
            MatchAtLeastValidator(matchAtLeast = 1, validatorList = listOf(
                FiscalCodeValidator, VatNumberValidator
            ))
        )

        /**
         * The fiscal code check runs first, so a value valid as both becomes ThroughFiscalCode;
         * null or invalid input yields null.
         */
        fun buildOrNull(value: String?): RecoverUsernamePayload? =
            when {
                // The safe call returned true, so value is smart-cast to non-null here.
                value?.isValidFiscalCode() == true -> ThroughFiscalCode(value)
                value?.isValidVatNumber() == true -> ThroughVatNumber(value)
                else -> null
            }
    }
}
