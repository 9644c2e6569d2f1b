/*
 * Registers BillDeliveryMethodPaperEditAddressViewModel in Hilt's view-model map. BindsModule
 * binds the injected instance as a ViewModel under its class key. KeyModule adds that same class
 * key to the key set with a constant boolean value.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillDeliveryMethodPaperEditAddressViewModel_HiltModules {
  private BillDeliveryMethodPaperEditAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillDeliveryMethodPaperEditAddressViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillDeliveryMethodPaperEditAddressViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillDeliveryMethodPaperEditAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This is always true. Only the class key separates this entry from others in the set.
      return true;
    }
  }
}
