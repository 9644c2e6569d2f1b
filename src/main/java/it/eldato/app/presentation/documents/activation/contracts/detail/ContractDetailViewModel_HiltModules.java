/*
 * Registers ContractDetailViewModel with Hilt's view model lookup through two Dagger modules that
 * share one lazy class key. One module puts the instance into the view model map, and the other
 * adds that key to the key set.
 */
package it.eldato.app.presentation.documents.activation.contracts.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContractDetailViewModel_HiltModules {
  private ContractDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContractDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContractDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContractDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the set.
      return true;
    }
  }
}
