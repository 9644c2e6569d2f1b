/*
 * Binds Hera2GOfferRepositoryImpl as the single shared Hera2GOfferRepository; the outer object is
 * empty and only hosts the nested Bindings module.
 */
package it.eldato.app.data.repository.offerh2g.di

import dagger.Binds
import dagger.Module
import it.eldato.app.data.repository.offerh2g.Hera2GOfferRepositoryImpl
import it.eldato.app.dataaccess.repository.offerh2g.Hera2GOfferRepository
import javax.inject.Singleton

@Module
object OfferModule {
   @Module
   interface Bindings {
      @Binds
      @Singleton
      fun offerInteractor(impl: Hera2GOfferRepositoryImpl): Hera2GOfferRepository
   }
}
