/*
 * Registers RegistrationClientDataViewModel with Hilt through two Dagger modules. BindsModule puts
 * the instance binding into the HiltViewModelMap under the class key. KeyModule enters true for
 * the same class key in the KeySet map, so the two keys must agree.
 */
package it.eldato.app.presentation.authentication.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegistrationClientDataViewModel_HiltModules {
  private RegistrationClientDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RegistrationClientDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RegistrationClientDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RegistrationClientDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
