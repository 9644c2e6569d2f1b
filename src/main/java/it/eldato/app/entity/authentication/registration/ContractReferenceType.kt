/*
 * Classifies a contract reference string as a contract code, POD or PDR using the shared
 * validators, throwing CheckContractException.Invalid when none accepts it.
 */
package it.eldato.app.entity.authentication.registration

import it.eldato.app.entity.common.error.CheckContractException
import it.eldato.app.entity.common.validator.isValidContract
import it.eldato.app.entity.common.validator.isValidPDR
import it.eldato.app.entity.common.validator.isValidPOD

enum class ContractReferenceType {
    POD,
    PDR,
    CONTRACT_CODE;

    companion object {
        @Throws(CheckContractException.Invalid::class)
        fun from(code: String): ContractReferenceType {
            // A code passing several validators takes the first match, so contract code wins over
            // POD, and POD over PDR.
            return when {
                code.isValidContract() -> CONTRACT_CODE
                code.isValidPOD() -> POD
                code.isValidPDR() -> PDR
                else -> throw CheckContractException.Invalid()
            }
        }
    }
}
