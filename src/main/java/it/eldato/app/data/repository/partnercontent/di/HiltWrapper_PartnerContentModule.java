/*
 * Empty Dagger module whose only role is to include PartnerContentModule's bindings.
 */
package it.eldato.app.data.repository.partnercontent.di;

import dagger.Module;

@Module(
    includes = PartnerContentModule.class
)
public final class HiltWrapper_PartnerContentModule {
}
