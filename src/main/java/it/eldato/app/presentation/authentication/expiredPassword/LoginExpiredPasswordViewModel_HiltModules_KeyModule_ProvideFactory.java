/*
 * Supplies KeyModule's marker value as a boxed Boolean, and create() returns one shared instance
 * because the factory holds no state.
 */
package it.eldato.app.presentation.authentication.expiredPassword;

import dagger.internal.Factory;

public final class LoginExpiredPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static LoginExpiredPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // InstanceHolder is initialized on the first create() call, so the single instance is
        // built lazily and the JVM's class initialization makes it thread-safe without explicit
        // locking.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return LoginExpiredPasswordViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final LoginExpiredPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginExpiredPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
