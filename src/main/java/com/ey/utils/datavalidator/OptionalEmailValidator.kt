/*
 * Null or empty input passes; any other string, even whitespace, must pass isValidEmail.
 */
package com.ey.utils.datavalidator

import com.ey.utils.strings.isValidEmail

object OptionalEmailValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value.isNullOrEmpty() || value.isValidEmail()
    }
}
