/*
 * Registers WidgetSupplyActivatingViewModel with Hilt's view-model maps. BindsModule maps the
 * class key to the view model instance itself, while KeyModule adds the same class key to the key
 * set that marks this class as an injectable view model.
 */
package it.eldato.app.presentation.home.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetSupplyActivatingViewModel_HiltModules {
  private WidgetSupplyActivatingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WidgetSupplyActivatingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetSupplyActivatingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetSupplyActivatingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, because Hilt relies on the presence of the key, so it is
      // constant true.
      return true;
    }
  }
}
