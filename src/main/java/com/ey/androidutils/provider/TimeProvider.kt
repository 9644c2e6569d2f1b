/*
 * Abstracts reading the current epoch time in milliseconds behind a swappable interface.
 */
package com.ey.androidutils.provider

interface TimeProvider {
    fun currentTimeMillis(): Long
}
