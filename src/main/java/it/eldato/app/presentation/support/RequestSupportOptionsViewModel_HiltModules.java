/*
 * Registers RequestSupportOptionsViewModel with Hilt's view model maps. BindsModule maps its class
 * key to the instance typed as ViewModel, and KeyModule adds the same class key to the key-set
 * map.
 */
package it.eldato.app.presentation.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestSupportOptionsViewModel_HiltModules {
  /**
   * Holder for the two modules only; never instantiated.
   */
  private RequestSupportOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestSupportOptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestSupportOptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestSupportOptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true, so entries in the key-set map differ only by their class key.
      return true;
    }
  }
}
