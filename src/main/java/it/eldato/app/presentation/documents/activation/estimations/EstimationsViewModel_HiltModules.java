/*
 * Registers EstimationsViewModel with Hilt's view model lookup using two Dagger modules under the
 * same lazy class key. One binds the instance into the view model map, and the other adds the key
 * to the key set.
 */
package it.eldato.app.presentation.documents.activation.estimations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EstimationsViewModel_HiltModules {
  private EstimationsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EstimationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EstimationsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EstimationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries nothing beyond the entry's presence.
      return true;
    }
  }
}
