package com.ey.utils.datavalidator

/**
 * Passes when the value holds at least one lower case letter. A null value fails.
 */
object HasLowercaseValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.any { it.isLowerCase() } ?: false
    }
}
