/*
 * Dagger bindings that supply each of the three profile repository interfaces from its
 * implementation class, scoped as singletons so all injection points in a component share one
 * instance per interface.
 */
package it.eldato.app.data.repository.profile.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.profile.CurrentProfileRepositoryImpl
import it.eldato.app.data.repository.profile.ProfileLinkingRepositoryImpl
import it.eldato.app.data.repository.profile.ProfileRepositoryImpl
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository
import it.eldato.app.dataaccess.repository.profile.ProfileRepository

import javax.inject.Singleton

@Module
internal class ProfileModule {
    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun profileRepository(impl: ProfileRepositoryImpl): ProfileRepository

        @Binds
        @Singleton
        fun profileLinkingRepository(impl: ProfileLinkingRepositoryImpl): ProfileLinkingRepository

        @Binds
        @Singleton
        fun currentProfileRepository(impl: CurrentProfileRepositoryImpl): CurrentProfileRepository
    }
}
