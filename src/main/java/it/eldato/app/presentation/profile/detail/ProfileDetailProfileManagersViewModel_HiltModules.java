/*
 * Declares two Dagger modules keyed by the profile-managers view model class. BindsModule puts the
 * view model into Hilt's view model map, and KeyModule adds the same class key to the key set with
 * a constant true value.
 */
package it.eldato.app.presentation.profile.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileDetailProfileManagersViewModel_HiltModules {
  private ProfileDetailProfileManagersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailProfileManagersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileDetailProfileManagersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailProfileManagersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker value for this class key.
      return true;
    }
  }
}
