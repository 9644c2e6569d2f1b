/*
 * Applies the isValidEmail check to the value; null always fails.
 */
package com.ey.utils.datavalidator

import com.ey.utils.strings.isValidEmail

object PecValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.isValidEmail()?:false
    }
}
