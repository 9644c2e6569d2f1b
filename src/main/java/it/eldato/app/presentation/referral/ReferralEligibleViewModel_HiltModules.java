/*
 * Registers ReferralEligibleViewModel in two Hilt view model maps under the same class key.
 * BindsModule maps the key to the view model itself, and KeyModule maps it to true in the key-set
 * map.
 */
package it.eldato.app.presentation.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReferralEligibleViewModel_HiltModules {
  private ReferralEligibleViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReferralEligibleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReferralEligibleViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the key carries information, and it must stay the same
     * class as the key in BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReferralEligibleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
