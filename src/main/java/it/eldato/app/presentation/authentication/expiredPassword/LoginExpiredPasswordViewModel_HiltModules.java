/*
 * Registers LoginExpiredPasswordViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into the map marked with HiltViewModelMap, and KeyModule adds the same lazy class key to
 * the matching key set.
 */
package it.eldato.app.presentation.authentication.expiredPassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginExpiredPasswordViewModel_HiltModules {
    /**
     * The private constructor blocks instantiation, since the class only groups the two modules.
     */
    private LoginExpiredPasswordViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(LoginExpiredPasswordViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(LoginExpiredPasswordViewModel vm);
    }

    @dagger.Module
    public final static class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(LoginExpiredPasswordViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is only a marker; what counts is that the class key is present in the key
            // set.
            return true;
        }
    }
}
