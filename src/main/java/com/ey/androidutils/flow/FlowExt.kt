/*
 * Extension helpers for collecting Kotlin flows tied to an Android lifecycle or a ViewModel scope,
 * plus helpers for skipping nulls and for updating a list held in a MutableStateFlow. Each
 * lifecycle variant launches a coroutine in the given scope (the lifecycle's own scope by default)
 * that collects only while the lifecycle is at least the chosen state. The STARTED and CREATED
 * shortcuts pass their state to collectOn.
 */
package com.ey.androidutils.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectOn(lifecycle: Lifecycle, state: Lifecycle.State, coroutineScope: CoroutineScope = lifecycle.coroutineScope, onCollect: suspend (T) -> Unit) {
    coroutineScope.launch {
        // repeatOnLifecycle cancels the block when the lifecycle falls below the state and runs it
        // again on re-entry, so a cold flow is collected from its start each time.
        lifecycle.repeatOnLifecycle(state) {
            this@collectOn.collect { onCollect(it) }
        }
    }
}

fun <T> Flow<T>.collectOnStarted(lifecycle: Lifecycle, coroutineScope: CoroutineScope = lifecycle.coroutineScope, onCollect: suspend (T) -> Unit) =
    collectOn(lifecycle, Lifecycle.State.STARTED, coroutineScope, onCollect)

fun <T> Flow<T>.collectOnCreated(lifecycle: Lifecycle, coroutineScope: CoroutineScope = lifecycle.coroutineScope, onCollect: suspend (T) -> Unit) =
    collectOn(lifecycle, Lifecycle.State.CREATED, coroutineScope, onCollect)

fun <T> Flow<T>.collectOn(lifecycleOwner: LifecycleOwner, state: Lifecycle.State, coroutineScope: CoroutineScope = lifecycleOwner.lifecycle.coroutineScope, onCollect: suspend (T) -> Unit) {
    coroutineScope.launch {
        lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            this@collectOn.collect { onCollect(it) }
        }
    }
}

fun <T> Flow<T>.collectOnStarted(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope = lifecycleOwner.lifecycle.coroutineScope, onCollect: suspend (T) -> Unit) =
    collectOn(lifecycleOwner, Lifecycle.State.STARTED, coroutineScope, onCollect)

fun <T> Flow<T>.collectOnCreated(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope = lifecycleOwner.lifecycle.coroutineScope, onCollect: suspend (T) -> Unit) =
    collectOn(lifecycleOwner, Lifecycle.State.CREATED, coroutineScope, onCollect)

fun <T> Flow<T>.collectIn(viewModel: ViewModel, onEach: suspend (T) -> Unit) {
    // Collection stops only when viewModelScope is cancelled, not on any UI lifecycle state.
    viewModel.viewModelScope.launch {
        this@collectIn.collect { onEach(it) }
    }
}

suspend inline fun <T> Flow<T?>.collectNotNull(crossinline action: suspend (value: T) -> Unit): Unit =
    collect { if (it != null) action(it) }

fun <T> MutableStateFlow<List<T>>.updateList(function: MutableList<T>.() -> Unit) {
    // The list is copied because StateFlow compares values by equality, so mutating the current
    // list in place would never emit. If function leaves the list unchanged, the assignment emits
    // nothing.
    val list = value.toMutableList()
    function(list)
    value = list
}
