package com.ey.utils.datavalidator

/**
 * Used to validate input field/views
 */
interface DataValidator<in T> {
    /**
     * Returns true when value passes this rule. It should not throw for ordinary input.
     */
    fun isValid(value: T): Boolean
}
