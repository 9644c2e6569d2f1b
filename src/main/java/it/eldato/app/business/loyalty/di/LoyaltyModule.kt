/*
 * Dagger module whose nested Bindings interface binds LoyaltyInteractorImpl as the implementation
 * injected wherever LoyaltyInteractor is requested.
 */
package it.eldato.app.business.loyalty.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.loyalty.LoyaltyInteractor
import it.eldato.app.business.loyalty.LoyaltyInteractorImpl

@Module
object LoyaltyModule {

    @Module
    interface Bindings {
        @Binds
        fun loyaltyInteractor(
            impl: LoyaltyInteractorImpl,
        ): LoyaltyInteractor
    }
}
