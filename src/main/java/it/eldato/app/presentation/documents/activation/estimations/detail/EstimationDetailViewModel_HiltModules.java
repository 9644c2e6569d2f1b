/*
 * Registers EstimationDetailViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same lazy class key. One puts the instance into the view model map, and the other
 * records the key in the key set.
 */
package it.eldato.app.presentation.documents.activation.estimations.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EstimationDetailViewModel_HiltModules {
  private EstimationDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EstimationDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EstimationDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EstimationDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only signals that the key is present.
      return true;
    }
  }
}
