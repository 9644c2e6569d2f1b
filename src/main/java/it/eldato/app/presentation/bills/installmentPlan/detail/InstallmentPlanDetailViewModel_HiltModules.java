/*
 * Registers InstallmentPlanDetailViewModel in Hilt's view model map in two halves under the same
 * lazy class key. BindsModule maps the key to the injected instance, typed as ViewModel. KeyModule
 * puts the same key, with the value true, into the key set.
 */
package it.eldato.app.presentation.bills.installmentPlan.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstallmentPlanDetailViewModel_HiltModules {
  private InstallmentPlanDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InstallmentPlanDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InstallmentPlanDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InstallmentPlanDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
