/*
 * Accepts only non-null strings of "30" followed by eight digits, e.g. "3012345678".
 */
package it.eldato.app.entity.common.validator

import com.ey.utils.datavalidator.DataValidator

object ContractValidator: DataValidator<String?> {
    override fun isValid(value: String?): Boolean = value?.isValidContract() ?: false
}
