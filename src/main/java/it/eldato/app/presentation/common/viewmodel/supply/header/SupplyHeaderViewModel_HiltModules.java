/*
 * Registers SupplyHeaderViewModel with Hilt's view model lookup. BindsModule adds the instance
 * binding to HiltViewModelMap under a lazy class key. KeyModule adds the same key with the value
 * true to the key set. The two keys must name the same class.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyHeaderViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private SupplyHeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyHeaderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyHeaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyHeaderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
