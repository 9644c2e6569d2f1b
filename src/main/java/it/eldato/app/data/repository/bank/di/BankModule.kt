/*
 * Binds BankRepository to BankRepositoryImpl for Dagger, so that injection sites get the
 * implementation as a single instance per Singleton-scoped component.
 */
package it.eldato.app.data.repository.bank.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.bank.BankRepositoryImpl
import it.eldato.app.dataaccess.repository.bank.BankRepository

import javax.inject.Singleton

@Module
class BankModule {

    @Module
    interface Bindings {

        @Singleton
        @Binds
        fun bankRepository(
            impl: BankRepositoryImpl
        ):BankRepository
    }
}
