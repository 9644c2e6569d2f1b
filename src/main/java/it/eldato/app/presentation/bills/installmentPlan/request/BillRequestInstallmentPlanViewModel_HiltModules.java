/*
 * Declares two Dagger modules that register BillRequestInstallmentPlanViewModel with Hilt's view
 * model lookup, both keyed lazily by the same class.
 */
package it.eldato.app.presentation.bills.installmentPlan.request;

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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model's class key to its ViewModel binding, so Hilt can build it by key
     * through its factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BillRequestInstallmentPlanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillRequestInstallmentPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class key in Hilt's key set. The constant true only marks that the key is
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillRequestInstallmentPlanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
