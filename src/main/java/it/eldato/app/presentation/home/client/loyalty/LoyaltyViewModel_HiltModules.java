/*
 * Registers LoyaltyViewModel with the view model maps through two modules that share one lazy
 * class key. One module binds the instance into the ViewModel map, and the other records the class
 * in the key set.
 */
package it.eldato.app.presentation.home.client.loyalty;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoyaltyViewModel_HiltModules {
  private LoyaltyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This adds no construction logic. The map entry for this class resolves to the
     * LoyaltyViewModel binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoyaltyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoyaltyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoyaltyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the entry's presence under this key is what it records.
      return true;
    }
  }
}
