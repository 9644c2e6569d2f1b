package com.ey.utils.datavalidator

import com.ey.utils.strings.FiscalCode

/**
 * Validates a fiscal code string against the given name and surname
 */
class FiscalCodeValidatorWithNameAndSurname(
    val name: () -> String,
    val surname: () -> String
) :
    DataValidator<String> {
    /**
     * name and surname are read on each call, so the current values are always used.
     */
    override fun isValid(value: String): Boolean {
        return FiscalCode.matchWith(fiscalCode = value, name = name(), surname = surname())
    }
}
