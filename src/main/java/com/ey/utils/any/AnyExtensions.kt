package com.ey.utils.any

/**
 * Extension function to convert any object to Unit.
 *
 * This function is useful when you want to ignore the value of an object and treat it as a Unit.
 * It can be commonly used in scenarios where a function or expression expects a Unit type,
 * but you want to discard the actual value.
 */
fun Any.toUnit() { /** Do nothing **/ }
