/*
 * Registers LoyaltyConsentsViewModel in Hilt's view model map. BindsModule maps its class key to
 * the view model. KeyModule puts the same key into the key set with the value true.
 */
package it.eldato.app.presentation.home.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoyaltyConsentsViewModel_HiltModules {
  private LoyaltyConsentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoyaltyConsentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoyaltyConsentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoyaltyConsentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
