/*
 * Two nested Dagger modules enter ConsumptionFiltersViewModel into class-keyed maps, and the outer
 * class is a holder with a private constructor. KeyModule contributes a fixed true value, so the
 * key alone records the class. BindsModule maps the same key to the view model, upcast to
 * ViewModel.
 */
package it.eldato.app.presentation.supplies.consumption.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing all @{@link dagger.Binds} members for {@link ConsumptionFiltersViewModel}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ConsumptionFiltersViewModel_HiltModules {
  private ConsumptionFiltersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionFiltersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; what the entry contributes is the map key from the annotations.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionFiltersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionFiltersViewModel vm);
  }
}
