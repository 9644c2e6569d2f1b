/*
 * Checks a value with the isValidFiscalCode extension; null is treated as invalid without calling
 * it.
 */
package com.ey.utils.datavalidator

import com.ey.utils.strings.isValidFiscalCode

/**
 * Validates a fiscal code string
 */
object FiscalCodeValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return value?.isValidFiscalCode() ?: false
    }
}
