/*
 * Makes ProfileDetailConsentsViewModel findable by Hilt's view-model factory. BindsModule puts the
 * injected instance into the view-model map as a ViewModel, and KeyModule puts true under the same
 * lazy class key into the matching key set.
 */
package it.eldato.app.presentation.profile.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A Hilt module to bind {@link ProfileDetailConsentsViewModel} into a map.
 */
public final class ProfileDetailConsentsViewModel_HiltModules {
  private ProfileDetailConsentsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailConsentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileDetailConsentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailConsentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
