/*
 * Registers RequestSupportRecallViewModel with Hilt's view model maps through two Dagger modules,
 * both lazily keyed by the view model class.
 */
package it.eldato.app.presentation.support.requestSupport.recall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestSupportRecallViewModel_HiltModules {
  private RequestSupportRecallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts a true entry under the class key into the HiltViewModelMap.KeySet map, marking this
     * class as having a Hilt binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RequestSupportRecallViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model itself, typed as ViewModel, into the HiltViewModelMap map under the same
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RequestSupportRecallViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestSupportRecallViewModel vm);
  }
}
