/*
 * Registers OtherServicesViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into the HiltViewModelMap-qualified map under its class key.
 * KeyModule adds the same key with the value true to the key set, which records that the view
 * model exists.
 */
package it.eldato.app.presentation.map.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OtherServicesViewModel_HiltModules {
  private OtherServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtherServicesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtherServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OtherServicesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
