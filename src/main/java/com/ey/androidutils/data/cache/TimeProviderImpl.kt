/*
 * Returns the system wall-clock time from System.currentTimeMillis.
 */
package com.ey.androidutils.data.cache

class TimeProviderImpl : TimeProvider {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
