/*
 * Wires the advice data layer for Dagger: two AdviceStorage singletons built from the same
 * implementation over separate named preference stores, plus bindings that hand out the cached
 * repository implementations. Both storages share one type, so consumers must ask with the ADVICE
 * or ADVICE_OVERLAY qualifier.
 */
package it.eldato.app.data.repository.advice.di

import dagger.Binds
import dagger.Module
import dagger.Provides

import it.eldato.app.data.repository.advice.AdviceOverlayRepositoryCachedImpl
import it.eldato.app.data.repository.advice.AdviceRepositoryCachedImpl
import it.eldato.app.data.repository.advice.storage.AdviceStorage
import it.eldato.app.data.repository.advice.storage.AdviceStorageImpl
import it.eldato.app.data.repository.storage.LocalPreferences
import it.eldato.app.dataaccess.repository.advice.AdviceOverlayRepository
import it.eldato.app.dataaccess.repository.advice.AdviceRepository

import javax.inject.Named
import javax.inject.Singleton

@Module
class AdviceModule {

    @Named("ADVICE")
    @Provides
    @Singleton
    fun getAdviceStorage(@Named("advicePreferences") preferences: LocalPreferences): AdviceStorage =
        AdviceStorageImpl(preferences)

    /**
     * Same implementation as the ADVICE storage; only the injected preference store differs, so
     * overlay data lives apart from the other advice data.
     */
    @Named("ADVICE_OVERLAY")
    @Provides
    @Singleton
    fun getAdviceOverlayStorage(@Named("adviceOverlayPreferences") preferences: LocalPreferences): AdviceStorage =
        AdviceStorageImpl(preferences)

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun adviceRepository(impl: AdviceRepositoryCachedImpl): AdviceRepository

        @Binds
        @Singleton
        fun adviceOverlayRepository(impl: AdviceOverlayRepositoryCachedImpl): AdviceOverlayRepository
    }
}
