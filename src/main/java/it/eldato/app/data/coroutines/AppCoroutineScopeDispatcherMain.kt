package it.eldato.app.data.coroutines

import javax.inject.Qualifier

/**
 * Qualifier for the app-wide [CoroutineScope] running on the main dispatcher.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AppCoroutineScopeDispatcherMain
