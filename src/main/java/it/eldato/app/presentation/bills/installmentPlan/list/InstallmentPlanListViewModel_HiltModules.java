/*
 * Registers InstallmentPlanListViewModel in Hilt's view model map. BindsModule maps the lazy class
 * key to the injected instance, typed as ViewModel. KeyModule places the same key, with value
 * true, into the key set.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstallmentPlanListViewModel_HiltModules {
  private InstallmentPlanListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InstallmentPlanListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InstallmentPlanListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InstallmentPlanListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
