/*
 * Registers RegistrationGuestViewModel with Hilt's view-model map. BindsModule puts the class into
 * the ViewModel map, keyed by its class. KeyModule adds the same class key to the key set with a
 * true value, which marks the view model as available for Hilt lookups.
 */
package it.eldato.app.presentation.authentication.registration.guest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationGuestViewModel_HiltModules {
  private RegistrationGuestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationGuestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationGuestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationGuestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
