/*
 * Registers BollettaSmartViewModel with Hilt's view-model map. BindsModule binds the class into
 * the ViewModel map under its class key. KeyModule places the same key in the key set with a true
 * value, marking the view model as available to Hilt.
 */
package it.eldato.app.presentation.bills.bollettaSmart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BollettaSmartViewModel_HiltModules {
  private BollettaSmartViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BollettaSmartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BollettaSmartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BollettaSmartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
