/*
 * Returns KeyModule's boolean marker as a Boolean. Since the factory has no fields, create() can
 * return one shared instance.
 */
package it.eldato.app.presentation.authentication.login;

import dagger.internal.Factory;

public final class LoginConsentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static LoginConsentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder class is initialized on first use, which builds the singleton lazily and
        // thread-safely without synchronization.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoginConsentsViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final LoginConsentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginConsentsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
