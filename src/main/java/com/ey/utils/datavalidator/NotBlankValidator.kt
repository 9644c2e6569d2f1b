/*
 * Rejects null, empty and whitespace-only strings; any other string is valid.
 */
package com.ey.utils.datavalidator

object NotBlankValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return !value.isNullOrBlank()
    }
}
