/*
 * Binds AccountRepositoryImpl as the single shared AccountRepository in the Dagger graph, declared
 * through a nested bindings interface of an otherwise empty module.
 */
package it.eldato.app.data.repository.account.di

import dagger.Binds
import dagger.Module

import it.eldato.app.data.repository.account.AccountRepositoryImpl
import it.eldato.app.dataaccess.repository.account.AccountRepository

import javax.inject.Singleton

@Module
class AccountModule {

    @Module
    internal interface Bindings {

        @Binds
        @Singleton
        fun accountRepository(impl: AccountRepositoryImpl): AccountRepository
    }
}
