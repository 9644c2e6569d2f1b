/*
 * Provides Dagger singletons for two app-wide coroutine scopes, IO and main, taken from
 * AppCoroutines, and the process Lifecycle from ProcessLifecycleOwner. Qualifiers tell them apart,
 * since both scopes share the CoroutineScope type.
 */
package it.eldato.app.data.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.ey.utils.coroutines.AppCoroutines
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
internal object CoroutinesModule {

    @Provides
    @Singleton
    @AppCoroutineScopeDispatcherIO
    fun provideAppScopeDispatcherIO(): CoroutineScope = AppCoroutines.APP_SCOPE_DISPATCHER_IO

    @Provides
    @Singleton
    @AppCoroutineScopeDispatcherMain
    fun provideAppScopeDispatcherMain(): CoroutineScope = AppCoroutines.APP_SCOPE_DISPATCHER_MAIN

    @Provides
    @Singleton
    @AppLifecycle
    fun provideAppLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle
}
