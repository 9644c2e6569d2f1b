/*
 * Accepts non-null strings matching the POD pattern, such as "IT001E123456789".
 */
package it.eldato.app.entity.common.validator

import com.ey.utils.datavalidator.DataValidator

object PodValidator: DataValidator<String?> {
    override fun isValid(value: String?): Boolean = value?.isValidPOD() ?: false
}
