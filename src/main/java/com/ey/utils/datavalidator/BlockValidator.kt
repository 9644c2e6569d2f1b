/*
 * Adapts a caller-supplied predicate into a DataValidator, returning its result unchanged.
 */
package com.ey.utils.datavalidator

class BlockValidator<T>(val block: (T) -> Boolean) : DataValidator<T> {
    override fun isValid(value: T): Boolean {
        return block(value)
    }
}
