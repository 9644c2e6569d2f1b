/*
 * Empty Dagger module; its sole effect is including AccountModule's bindings.
 */
package it.eldato.app.business.account.di;

import dagger.Module;

@Module(
    includes = AccountModule.class
)
public final class HiltWrapper_AccountModule {
}
