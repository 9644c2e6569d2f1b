/*
 * Qualifier marking the injected process-wide Lifecycle that CoroutinesModule provides.
 */
package it.eldato.app.data.coroutines

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppLifecycle
