package com.ey.utils.datavalidator

/**
 * Passes when the whole value matches [regex]. A null value fails.
 */
class RegexValidator(private val regex: Regex) : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.let { regex.matches(it) } ?: false
    }
}
