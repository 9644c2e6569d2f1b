/*
 * Declares no bindings of its own; it only includes LoyaltyModule.
 */
package it.eldato.app.business.loyalty.di;

import dagger.Module;

@Module(
        includes = LoyaltyModule.class
)
public final class HiltWrapper_LoyaltyModule {
}
