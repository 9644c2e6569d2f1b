package com.ey.utils.datavalidator

/**
 * If the value is a class without a defined comparator, it uses the native equals method
 * If valueToCompare is a List, you can use an anyMatch comparator
 */
class CompareValidator<T>(
    val valueToCompareBlock: () -> T,
    private val comparator: ((T, T) -> Boolean)? = null
) : DataValidator<T> {
    /**
     * The comparator gets (value, compared value) in that order, and valueToCompareBlock is called
     * again on every check.
     */
    override fun isValid(value: T): Boolean {
        return comparator?.invoke(value, valueToCompareBlock.invoke()) ?: (value == valueToCompareBlock.invoke())
    }
}
