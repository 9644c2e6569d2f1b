/*
 * Holds the two reference codes a user enters to link a profile. The companion has one validator
 * array per field, typed as Array<DataValidator<String>> so they can be passed as a uniform list.
 * Each array starts with NotBlankValidator and then a MatchAtLeastValidator. That validator is
 * given a set of alternative format validators and the count 1.
 */
package it.eldato.app.entity.account

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.FiscalCodeValidator
import com.ey.utils.datavalidator.MatchAtLeastValidator
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.VatNumberValidator
import it.eldato.app.entity.common.validator.ClientCodeValidator
import it.eldato.app.entity.common.validator.ContractValidator
import it.eldato.app.entity.common.validator.PdrValidator
import it.eldato.app.entity.common.validator.PodValidator

data class ProfileLinkPayload(
    val clientReferenceCode: String,
    val contractReferenceCode: String,
) {
    companion object {

        /**
         * The alternatives for the client code are ClientCodeValidator, FiscalCodeValidator and
         * VatNumberValidator, with a threshold of 1.
         */
        val clientReferenceCodeValidators: Array<DataValidator<String>> = arrayOf(
            NotBlankValidator,
            MatchAtLeastValidator(
                arrayListOf(
                    ClientCodeValidator,
                    FiscalCodeValidator,
                    VatNumberValidator
                ), 1
            )
        )

        /**
         * The same pattern applies to the contract code, with PodValidator, PdrValidator and
         * ContractValidator as the alternatives.
         */
        val contractReferenceCodeValidators: Array<DataValidator<String>> = arrayOf(
            NotBlankValidator,
            MatchAtLeastValidator(
                arrayListOf(
                    PodValidator,
                    PdrValidator,
                    ContractValidator
                ), 1
            )
        )
    }
}
