/*
 * Dagger module whose nested Bindings interface makes OfferInteractorImpl the provider wherever
 * OfferInteractor is injected.
 */
package it.eldato.app.business.offerh2g.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.offerh2g.OfferInteractor
import it.eldato.app.business.offerh2g.OfferInteractorImpl

@Module
internal object OfferModule {

    @Module
    internal interface Bindings {

        @Binds
        fun offerInteractor(impl: OfferInteractorImpl): OfferInteractor
    }
}
