/*
 * Registers ConsumptionListViewModel in class-keyed maps through two nested Dagger modules held by
 * a class that cannot be instantiated. KeyModule puts a constant true under the class key, marking
 * the class as present. BindsModule maps that same key to the view model, upcast to ViewModel.
 */
package it.eldato.app.presentation.supplies.consumption.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A class containing all @{@link dagger.Binds} members for {@link ConsumptionListViewModel}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ConsumptionListViewModel_HiltModules {
  private ConsumptionListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the meaningful part is the class key that the annotations give this entry.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionListViewModel vm);
  }
}
