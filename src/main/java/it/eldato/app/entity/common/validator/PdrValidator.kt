/*
 * Accepts non-null strings of exactly fourteen letters, digits or underscores.
 */
package it.eldato.app.entity.common.validator

import com.ey.utils.datavalidator.DataValidator

object PdrValidator: DataValidator<String?> {
    override fun isValid(value: String?): Boolean = value?.isValidPDR() ?: false
}
