/*
 * Empty Dagger module whose only role is to include OfferModule's bindings.
 */
package it.eldato.app.data.repository.offerh2g.di;

import dagger.Module;

@Module(
    includes = OfferModule.class
)
public final class HiltWrapper_OfferModule {
}
