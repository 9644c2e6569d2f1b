/*
 * Declares no bindings of its own; it only includes PartnerContentsModule.
 */
package it.eldato.app.business.partnercontents.di;

import dagger.Module;

@Module(
        includes = PartnerContentsModule.class
)
public final class HiltWrapper_PartnerContentsModule {
}
