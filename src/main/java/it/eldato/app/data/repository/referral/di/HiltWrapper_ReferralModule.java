/*
 * Module with no bindings of its own that only includes ReferralModule.
 */
package it.eldato.app.data.repository.referral.di;

import dagger.Module;

@Module(
    includes = ReferralModule.class
)
public final class HiltWrapper_ReferralModule {
}
