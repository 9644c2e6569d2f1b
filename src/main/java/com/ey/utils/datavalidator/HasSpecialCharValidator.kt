package com.ey.utils.datavalidator

/**
 * Passes when the value holds at least one character that is neither a letter, a digit nor a
 * space, such as "!" or "#". A null value fails.
 */
object HasSpecialCharValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.any { !it.isLetterOrDigit() && !it.isWhitespace() } ?: false
    }
}
