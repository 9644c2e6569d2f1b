package com.ey.utils.datavalidator

import com.ey.utils.strings.isValidVatNumber

/**
 * Validates a string corresponding to a VAT number
 */
object VatNumberValidator : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        // A null value is always invalid. Otherwise the result depends only on isValidVatNumber.
        return value?.let {
            value.isValidVatNumber()
        } ?: false
    }
}
