/*
 * Registers AddressEditViewModel with Hilt's view model maps: BindsModule maps the class key to
 * the instance typed as ViewModel, and KeyModule puts the same class key into the key set.
 */
package it.eldato.app.presentation.address;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressEditViewModel_HiltModules {
  private AddressEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddressEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(it.eldato.app.presentation.address.AddressEditViewModel vm);
  }

  /**
   * Marks the view model as processed by Hilt.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no data; only the entry's presence under the class key matters.
      return true;
    }
  }
}
