package com.ey.utils.datavalidator

/**
 * Passes when the value holds at least one upper case letter. A null value fails.
 */
object HasUppercaseValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.any { it.isUpperCase() } ?: false
    }
}
