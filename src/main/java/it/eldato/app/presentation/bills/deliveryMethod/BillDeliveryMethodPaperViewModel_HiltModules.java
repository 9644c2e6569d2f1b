/*
 * Registers BillDeliveryMethodPaperViewModel with Hilt's view-model map through two Dagger
 * modules. BindsModule maps the class key to the injected instance as a ViewModel. KeyModule
 * records the same class key in the key set with a constant boolean.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillDeliveryMethodPaperViewModel_HiltModules {
  private BillDeliveryMethodPaperViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillDeliveryMethodPaperViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillDeliveryMethodPaperViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillDeliveryMethodPaperViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This is a fixed true value. The entry is identified only by its class key.
      return true;
    }
  }
}
