/*
 * Empty Dagger module whose only role is to include LoyaltyModule's bindings.
 */
package it.eldato.app.data.repository.loyalty.di;

import dagger.Module;

@Module(
    includes = LoyaltyModule.class
)
public final class HiltWrapper_LoyaltyModule {
}
