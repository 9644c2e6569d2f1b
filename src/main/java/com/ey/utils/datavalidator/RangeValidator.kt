package com.ey.utils.datavalidator

/**
 * Validates an int number if it is between the passed values
 */
class RangeValidator(
    private val minValue: Int,
    private val maxValue: Int
) : DataValidator<Int?> {
    override fun isValid(value: Int?): Boolean {
        // Both bounds are inclusive, so 1..5 accepts 1 and 5. If minValue > maxValue the range is
        // empty and nothing passes.
        val range = minValue..maxValue
        value?.let {
            return range.contains(it)
        }
        return false
    }
}
