package com.ey.utils.property

/**
 * A [lazy] without synchronization, for values that are only read from one thread (e.g. the main
 * thread).
 */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
