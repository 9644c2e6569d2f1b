package com.ey.utils.conditionals

/**
 * Extension function to execute a block of code if the boolean value is true.
 *
 * This function allows you to conditionally execute a block of code based on the truth value
 * of a Boolean. If the receiver boolean is true, the provided block of code is executed, and
 * the result of the block is returned. If the receiver boolean is false or null, the function returns null.
 *
 * Example:
 * ```kotlin
 * val isTrue = true
 *
 * val result = isTrue.ifTrue {
 *    // Code to be executed if the boolean is true
 *    "The condition is true!"
 * }
 *
 * // result will be "The condition is true!"
 * ```
 *
 * @param block The code block to be executed if the boolean is true.
 * @return The result of the block if the boolean is true, otherwise null.
 */
inline fun <T : Any> Boolean?.ifTrue(block: () -> T): T? {
    // Comparing with true treats null like false, so a null receiver never runs the block.
    if (this == true) {
        return block()
    }
    // T is non-null, so a null result always means the block did not run.
    return null
}
