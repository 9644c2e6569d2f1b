/*
 * Accepts only values equal to an entry of valueList, case-sensitively; null always fails.
 */
package com.ey.utils.datavalidator

class ValidValuesValidator(private val valueList: List<String>) : DataValidator<String?> {
    override fun isValid(value: String?): Boolean {
        return valueList.contains(value)
    }
}
