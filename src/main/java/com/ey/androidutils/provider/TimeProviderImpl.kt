/*
 * Supplies real wall-clock time by delegating straight to System.currentTimeMillis().
 */
package com.ey.androidutils.provider

class TimeProviderImpl : TimeProvider {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
