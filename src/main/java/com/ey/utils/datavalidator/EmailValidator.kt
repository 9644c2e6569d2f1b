/*
 * Validates an email string by delegating to isValidEmail; null is always rejected.
 */
package com.ey.utils.datavalidator

import com.ey.utils.strings.isValidEmail

object EmailValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.isValidEmail() ?: false
    }
}
