/*
 * Collects a Flow on this Lifecycle by forwarding to collectOn, with repeatOn STARTED by default.
 * onCollect is noinline because it is passed on as a value.
 */
package com.ey.androidutils.lifecycle

import androidx.lifecycle.Lifecycle
import com.ey.androidutils.flow.collectOn
import kotlinx.coroutines.flow.Flow

public inline fun <T> Lifecycle.collectFlow(
    flow: Flow<T>,
    repeatOn: Lifecycle.State = Lifecycle.State.STARTED,
    noinline onCollect: suspend (T) -> Unit
) {
    flow.collectOn(this, repeatOn, onCollect = onCollect)
}
