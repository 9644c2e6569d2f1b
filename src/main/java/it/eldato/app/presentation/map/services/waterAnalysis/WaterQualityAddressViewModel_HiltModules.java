/*
 * Registers WaterQualityAddressViewModel in Hilt's view-model map through two Dagger modules.
 * BindsModule maps the class key to the injectable instance. KeyModule adds the same key to a key
 * set with the value true.
 */
package it.eldato.app.presentation.map.services.waterAnalysis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaterQualityAddressViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key stores the class name as a string, the same name held in the LazyMapKey
     * holder classes.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WaterQualityAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaterQualityAddressViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returning true marks only that the key is in the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WaterQualityAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  private WaterQualityAddressViewModel_HiltModules() {
  }
}
