package com.ey.utils.datavalidator

/**
 * Passes when the value holds at least one digit. A null value fails.
 */
object HasDigitValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.any { it.isDigit() } ?: false
    }
}
