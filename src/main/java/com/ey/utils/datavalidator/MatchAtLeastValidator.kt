/*
 * Passes when at least matchAtLeast of the listed validators accept the value; by default, all of
 * them must accept it.
 */
package com.ey.utils.datavalidator

class MatchAtLeastValidator<T>(private val validatorList: List<DataValidator<T>>, private val matchAtLeast: Int = validatorList.size) :
    DataValidator<T> {
    override fun isValid(value: T): Boolean {
        // Every validator runs, so with three validators and matchAtLeast 2, any two passes give
        // true.
        return validatorList.count { it.isValid(value) } >= matchAtLeast
    }
}
