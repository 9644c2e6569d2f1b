/*
 * Dagger module whose nested Bindings interface makes FastCheckupInteractorImpl, built by its
 * @Inject constructor, the provider wherever FastCheckupInteractor is injected.
 */
package it.eldato.app.business.partnercontents.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.partnercontents.FastCheckupInteractor
import it.eldato.app.business.partnercontents.FastCheckupInteractorImpl

@Module
internal object PartnerContentsModule {

    @Module
    internal interface Bindings {

        @Binds
        fun partnerContentInteractor(impl: FastCheckupInteractorImpl): FastCheckupInteractor
    }
}
