/*
 * Makes Dagger supply AccountInteractorImpl whenever AccountInteractor is injected, using the
 * nested Bindings interface.
 */
package it.eldato.app.business.account.di

import dagger.Binds
import dagger.Module

import it.eldato.app.business.account.AccountInteractor
import it.eldato.app.business.account.AccountInteractorImpl

@Module
object AccountModule {

    @Module
    interface Bindings {
        @Binds
        fun accountInteractor(impl: AccountInteractorImpl): AccountInteractor
    }
}
