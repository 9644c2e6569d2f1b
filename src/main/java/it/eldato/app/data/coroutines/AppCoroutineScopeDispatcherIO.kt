package it.eldato.app.data.coroutines

import javax.inject.Qualifier

/**
 * Qualifier for the app-wide [CoroutineScope] running on the IO dispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppCoroutineScopeDispatcherIO
