/*
 * Registers ProfileDetailEditContactsViewModel for Hilt's view-model creation with two entries
 * under the same lazy class key. BindsModule maps it to the injected instance as a ViewModel, and
 * KeyModule maps it to true in the HiltViewModelMap key set.
 */
package it.eldato.app.presentation.profile.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A Hilt module to bind {@link ProfileDetailEditContactsViewModel} into a map.
 */
public final class ProfileDetailEditContactsViewModel_HiltModules {
  private ProfileDetailEditContactsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailEditContactsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileDetailEditContactsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailEditContactsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
