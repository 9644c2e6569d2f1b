/*
 * Registers SupplyConsumptionViewModel in Hilt's view-model map. BindsModule maps the class key to
 * the view model instance, and KeyModule puts the same class key into the key set with a true
 * marker. Both use LazyClassKey on the same class, so they must change together.
 */
package it.eldato.app.presentation.supplies.consumption.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyConsumptionViewModel_HiltModules {
  private SupplyConsumptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SupplyConsumptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyConsumptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyConsumptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker; what matters is that the key appears in the key set.
      return true;
    }
  }
}
