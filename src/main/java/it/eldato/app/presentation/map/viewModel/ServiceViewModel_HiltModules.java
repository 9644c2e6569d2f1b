/*
 * Registers ServiceViewModel with Hilt's view-model maps under a lazy class key. BindsModule adds
 * the view model as a ViewModel map value. KeyModule adds the same key to the key set with the
 * value true. Both entries use the same LazyClassKey for this class.
 */
package it.eldato.app.presentation.map.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceViewModel_HiltModules {
  /**
   * Private constructor, so the outer class is never instantiated and only groups the two modules.
   */
  private ServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
