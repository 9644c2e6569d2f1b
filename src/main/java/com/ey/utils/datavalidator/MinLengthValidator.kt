package com.ey.utils.datavalidator

/**
 * Validates a string for its minimum length
 */
class MinLengthValidator(private val minLength: Int) : DataValidator<String?> {
    /**
     * A null value counts as length 0, so it passes only when minLength <= 0.
     */
    override fun isValid(value: String?): Boolean {
        return (value?.length ?: 0) >= minLength
    }
}
