/*
 * Accepts only non-null strings of "10" followed by eight digits, e.g. "1012345678".
 */
package it.eldato.app.entity.common.validator

import com.ey.utils.datavalidator.DataValidator

object ClientCodeValidator: DataValidator<String?> {
    override fun isValid(value: String?): Boolean = value?.isValidClientCode() ?: false
}
