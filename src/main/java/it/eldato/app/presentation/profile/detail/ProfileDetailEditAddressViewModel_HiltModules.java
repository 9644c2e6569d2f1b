/*
 * Contributes ProfileDetailEditAddressViewModel to Hilt's view-model lookup. BindsModule binds the
 * injected instance into the HiltViewModelMap as a ViewModel, and KeyModule records the class in
 * the key set with the value true, both keyed lazily by class name.
 */
package it.eldato.app.presentation.profile.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A Hilt module to bind {@link ProfileDetailEditAddressViewModel} into a map.
 */
public final class ProfileDetailEditAddressViewModel_HiltModules {
  private ProfileDetailEditAddressViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ProfileDetailEditAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileDetailEditAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns the constant true; what identifies the view model is the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProfileDetailEditAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
