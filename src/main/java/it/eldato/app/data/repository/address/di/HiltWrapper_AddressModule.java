package it.eldato.app.data.repository.address.di;

/**
 * Wrapper module for Hilt that includes {@link AddressModule}.
 */
@dagger.Module(includes = AddressModule.class)
public final class HiltWrapper_AddressModule {}
