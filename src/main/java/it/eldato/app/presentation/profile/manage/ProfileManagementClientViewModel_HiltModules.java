/*
 * Registers ProfileManagementClientViewModel with Hilt's view model map in two parts. BindsModule
 * binds the instance under the view model's class key. KeyModule puts a true entry under that same
 * key into the key set, and the two keys must name the same class for lookups to line up.
 */
package it.eldato.app.presentation.profile.manage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileManagementClientViewModel_HiltModules {
  private ProfileManagementClientViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileManagementClientViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileManagementClientViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileManagementClientViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
