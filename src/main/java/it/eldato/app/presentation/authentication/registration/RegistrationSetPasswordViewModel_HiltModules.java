/*
 * Adds RegistrationSetPasswordViewModel to Hilt's view-model multibindings under a lazy class key.
 * BindsModule maps that key to the concrete view model, exposed as ViewModel. KeyModule
 * contributes the same key to the key set with a constant value, which keeps the two map entries
 * aligned on one class.
 */
package it.eldato.app.presentation.authentication.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationSetPasswordViewModel_HiltModules {
  private RegistrationSetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationSetPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationSetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationSetPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always returns true. Only the key under which the value is placed carries information.
      return true;
    }
  }
}
