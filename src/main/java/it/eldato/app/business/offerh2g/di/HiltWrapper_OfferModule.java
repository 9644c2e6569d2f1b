/*
 * Declares no bindings of its own; it only includes OfferModule.
 */
package it.eldato.app.business.offerh2g.di;

import dagger.Module;

@Module(
        includes = OfferModule.class
)
public final class HiltWrapper_OfferModule {
}
