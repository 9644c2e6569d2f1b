/*
 * Lets Dagger provide AddressInteractorImpl wherever AddressInteractor is injected, through the
 * Binds method in the nested Bindings module.
 */
package it.eldato.app.business.address.di

import dagger.Binds
import dagger.Module
import it.eldato.app.business.address.AddressInteractor
import it.eldato.app.business.address.AddressInteractorImpl

@Module
object AddressModule {
    @Module
    interface Bindings {
        @Binds
        fun addressInteractor(
            impl: AddressInteractorImpl
        ): AddressInteractor
    }
}
