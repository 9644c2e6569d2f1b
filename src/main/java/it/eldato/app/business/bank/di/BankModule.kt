/*
 * Tells Dagger to supply BankInteractorImpl wherever a BankInteractor is requested.
 */
package it.eldato.app.business.bank.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.bank.BankInteractor
import it.eldato.app.business.bank.BankInteractorImpl

@Module
object BankModule {

    /**
     * Binds methods must be abstract, so the binding lives in this nested interface rather than in
     * the object.
     */
    @Module
    interface Bindings {

        @Binds
        fun bankInteractor(impl: BankInteractorImpl): BankInteractor
    }
}
