package com.ey.androidutils.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches a new coroutine that will repeat execution on the given [onLifecycleState]
 * of a lifecycle owner and makes sure to cancel the coroutine when [onLifecycleState]
 * is not reached anymore.
 *
 * @param lifecycleOwner The lifecycle owner to use (is view lifecycle of fragment, good idea to leave the default here).
 * @param onLifecycleState The lifecycle state that must be reached before launching the coroutine and
 * the state should be used to cancel the coroutine.
 * @param block The coroutine code that will be repeated on [onLifecycleState].
 *
 * Usage:
 * ```
 * launchRepeatingOn<Unit> {
 *      ...
 * }
 * ```
 */
fun <T> Fragment.launchRepeatingOn(
    lifecycleOwner: LifecycleOwner = viewLifecycleOwner,
    onLifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit
) {
    // Runs in the owner's lifecycleScope, so the outer coroutine lives until the owner is
    // destroyed. The default viewLifecycleOwner throws if read while the fragment has no view.
    lifecycleOwner.lifecycleScope.launch {
        // Starts block each time the state is reached and cancels it when the lifecycle drops
        // below it. With STARTED, block restarts on every onStart and is cancelled on onStop.
        lifecycleOwner.lifecycle.repeatOnLifecycle(onLifecycleState) { block() }
    }
}

/**
 * Starts collection of a [Flow] that collects and repeats in the given [onLifecycleState]
 * of a lifecycle owner. Used to replace the call to **observe()** in the same way.
 *
 * @param flow The [Flow] to be collected.
 * @param lifecycleOwner The lifecycle owner to use (is view lifecycle of fragment, good idea to leave the default here).
 * @param onLifecycleState The lifecycle state that must be reached before launching the coroutine and
 * the state should be used to cancel the coroutine.
 * @param observer The observer that will receive each item that the flow emits using its "onChanged()" method.
 *
 * Usage:
 * ```
 * collectOn(viewModel.someData) { data ->
 *      ... // handle data, replacing the code of viewModel.someData.observe(lifecycleOwner, observerFunction)
 * }
 * ```
 */
fun <T> Fragment.collectOn(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner = viewLifecycleOwner,
    onLifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    observer: Observer<T>
) {
    launchRepeatingOn<T>(lifecycleOwner, onLifecycleState) {
        // Each restart collects anew, so a cold flow runs again from its first value.
        flow.collect { observer.onChanged(it) }
    }
}
