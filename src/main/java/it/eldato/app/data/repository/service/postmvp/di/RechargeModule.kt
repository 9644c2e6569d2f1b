/*
 * Tells Dagger to supply RechargeRepositoryImpl wherever RechargeRepository is injected, sharing
 * one instance per component.
 */
package it.eldato.app.data.repository.service.postmvp.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.service.postmvp.RechargeRepositoryImpl
import it.eldato.app.dataaccess.repository.service.postmvp.RechargeRepository

import javax.inject.Singleton

@Module
object RechargeModule {

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun rechargeRepository(impl: RechargeRepositoryImpl): RechargeRepository
    }
}
