/*
 * Accepts any value of type T as long as it is not null.
 */
package com.ey.utils.datavalidator

class NotNullValidator<T> : DataValidator<T> {
    override fun isValid(value: T): Boolean {
        return value != null
    }
}
