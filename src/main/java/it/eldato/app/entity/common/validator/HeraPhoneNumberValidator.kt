/*
 * With optional set, null or empty passes; otherwise null fails and any text must match the phone
 * pattern.
 */
package it.eldato.app.entity.common.validator

import com.ey.utils.datavalidator.DataValidator

class HeraPhoneNumberValidator(private val optional: Boolean = false): DataValidator<String?> {
    override fun isValid(value: String?): Boolean = if (optional && value.isNullOrEmpty()) true else value?.isValidHeraPhoneNumber() ?: false
}
