/*
 * Registers RequestSupportCategoriesViewModel with Hilt's view model maps. BindsModule maps its
 * class key to the instance typed as ViewModel, and KeyModule puts the same class key into the
 * key-set map.
 */
package it.eldato.app.presentation.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestSupportCategoriesViewModel_HiltModules {
  /**
   * Holder for the two modules only; never instantiated.
   */
  private RequestSupportCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestSupportCategoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestSupportCategoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestSupportCategoriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true, so entries in the key-set map differ only by their class key.
      return true;
    }
  }
}
