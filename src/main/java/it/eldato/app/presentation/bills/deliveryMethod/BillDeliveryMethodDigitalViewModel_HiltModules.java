/*
 * Registers BillDeliveryMethodDigitalViewModel with Hilt's view-model map through two Dagger
 * modules. BindsModule maps the class key to the injected instance, typed as ViewModel. KeyModule
 * puts the same class key into the key set, paired with a constant boolean.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillDeliveryMethodDigitalViewModel_HiltModules {
  private BillDeliveryMethodDigitalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillDeliveryMethodDigitalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillDeliveryMethodDigitalViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillDeliveryMethodDigitalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The result is a fixed true. The entry is distinguished only by its class key.
      return true;
    }
  }
}
