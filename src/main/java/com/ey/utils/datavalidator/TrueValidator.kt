/*
 * Passes only for true; false and null both fail.
 */
package com.ey.utils.datavalidator

object TrueValidator : DataValidator<Boolean?> {
    override fun isValid(value: Boolean?): Boolean {
        return value == true
    }
}
