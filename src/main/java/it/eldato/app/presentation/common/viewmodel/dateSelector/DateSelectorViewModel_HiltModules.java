/*
 * Registers DateSelectorViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance binding into the HiltViewModelMap multibinding, keyed lazily by
 * the class. KeyModule adds an entry under the same class key to the key set. Both entries share
 * one key, so the two must name the same class.
 */
package it.eldato.app.presentation.common.viewmodel.dateSelector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DateSelectorViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private DateSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DateSelectorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DateSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DateSelectorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present; lookups depend on the key, not on this
      // value.
      return true;
    }
  }
}
