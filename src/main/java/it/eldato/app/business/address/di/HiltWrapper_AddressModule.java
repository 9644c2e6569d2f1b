package it.eldato.app.business.address.di;

import dagger.Module;

/**
 * Has no bindings of its own; including it brings in everything AddressModule declares.
 */
@Module(
    includes = AddressModule.class
)
public final class HiltWrapper_AddressModule {
}
