/*
 * Dagger module whose nested Binding interface tells Dagger to supply HeraRechargeInteractorImpl
 * wherever a HeraRechargeInteractor is injected.
 */
package it.eldato.app.business.service.postmvp.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.service.postmvp.HeraRechargeInteractor
import it.eldato.app.business.service.postmvp.HeraRechargeInteractorImpl

@Module
object HeraRechargeModule {

    @Module
    interface Binding {
        @Binds
        fun heraRechargeInteractor(impl: HeraRechargeInteractorImpl): HeraRechargeInteractor
    }
}
