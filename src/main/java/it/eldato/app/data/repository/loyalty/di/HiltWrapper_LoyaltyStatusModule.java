/*
 * Empty Dagger module whose only role is to include LoyaltyStatusModule's bindings.
 */
package it.eldato.app.data.repository.loyalty.di;

import dagger.Module;

@Module(
    includes = LoyaltyStatusModule.class
)
public final class HiltWrapper_LoyaltyStatusModule {
}
