/*
 * Dagger module that binds a Moshi and a Retrofit MoshiConverterFactory under the MAIN names, so
 * consumers must ask for them with the matching @Named key.
 */
package it.eldato.app.data.json.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import it.eldato.app.data.json.MoshiConfiguration
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Moshi module dependency injection
 */
@Module
class MoshiModule {

    @Provides
    @Named(MoshiInstance.MAIN)
    @Singleton
    fun provideMainMoshi(): Moshi {
        // Hands back the value held by MoshiConfiguration instead of building one here, and
        // Singleton keeps this binding to one result.
        return MoshiConfiguration.DEFAULT_MOSHI
    }

    @Provides
    @Named(MoshiConverterFactoryInstance.MAIN)
    @Singleton
    fun provideMainMoshiConverterFactory(): MoshiConverterFactory {
        return MoshiConfiguration.DEFAULT_MOSHI_CONVERTER_FACTORY
    }
}
