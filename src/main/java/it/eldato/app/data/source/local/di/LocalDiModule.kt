/*
 * Dagger module that supplies EnvironmentProviderImpl as the EnvironmentProvider. Because of
 * @Singleton, one instance is shared within the component.
 */
package it.eldato.app.data.source.local.di

import com.ey.androidutils.provider.EnvironmentProvider
import com.ey.androidutils.provider.EnvironmentProviderImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class LocalDiModule {
    @Provides
    @Singleton
    fun environmentProvider(): EnvironmentProvider = EnvironmentProviderImpl()
}
