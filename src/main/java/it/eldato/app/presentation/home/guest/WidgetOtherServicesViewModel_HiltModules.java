/*
 * Registers WidgetOtherServicesViewModel in Hilt's ViewModel map. BindsModule maps its lazy class
 * key to the instance. KeyModule adds the same key to the key set with the value true.
 */
package it.eldato.app.presentation.home.guest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetOtherServicesViewModel_HiltModules {
  private WidgetOtherServicesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WidgetOtherServicesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetOtherServicesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetOtherServicesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant only marks the key as present in the key set.
      return true;
    }
  }
}
