/*
 * Registers LoginViewModel with Hilt's view-model lookup. BindsModule maps the lazy class key to
 * the view model, and KeyModule adds the same key to the key set.
 */
package it.eldato.app.presentation.authentication.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginViewModel_HiltModules {
    /**
     * The private constructor blocks instantiation, since the class only groups the two modules.
     */
    private LoginViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(LoginViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(LoginViewModel vm);
    }

    @dagger.Module
    public final static class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(LoginViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The boolean is a marker, and only the key's presence in the key set matters.
            return true;
        }
    }
}
