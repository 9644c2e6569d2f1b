/*
 * Registers BillRequestInstallmentPlanViewModel with Hilt's view model maps through two modules
 * keyed by the same class. KeyModule adds the key to the key set, and BindsModule maps that key to
 * the view model as a ViewModel.
 */
package it.eldato.app.presentation.bills.detail.installment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillRequestInstallmentPlanViewModel_HiltModules {
  private BillRequestInstallmentPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds an entry under this class key to the key-set map. The value is always true, so the key
     * itself carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillRequestInstallmentPlanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel in the view model map, using the same class
     * key as KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BillRequestInstallmentPlanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillRequestInstallmentPlanViewModel vm);
  }
}
