/*
 * Module with no members that includes ReferralModule, so its bindings join any component that
 * installs this one.
 */
package it.eldato.app.business.referral.di;

@dagger.Module(
    includes = ReferralModule.class
)
public final class HiltWrapper_ReferralModule {
}
