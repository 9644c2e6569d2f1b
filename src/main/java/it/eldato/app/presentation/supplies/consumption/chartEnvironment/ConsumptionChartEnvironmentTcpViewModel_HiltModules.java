/*
 * Registers ConsumptionChartEnvironmentTcpViewModel in two class-keyed maps through two nested
 * Dagger modules. The outer class only holds them and cannot be instantiated. KeyModule adds a
 * constant true entry whose key alone marks the class as present. BindsModule maps the same key to
 * the view model itself, exposed as a ViewModel.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing all @{@link dagger.Binds} members for {@link ConsumptionChartEnvironmentTcpViewModel}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ConsumptionChartEnvironmentTcpViewModel_HiltModules {
  private ConsumptionChartEnvironmentTcpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionChartEnvironmentTcpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed, so only the map key attached by the annotations carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionChartEnvironmentTcpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionChartEnvironmentTcpViewModel vm);
  }
}
