/*
 * Supplies the current time in milliseconds as a single replaceable function.
 */
package com.ey.androidutils.data.cache

fun interface TimeProvider {
    fun currentTimeMillis(): Long
}
