/*
 * Declares two Dagger modules that register RequestSupportViewModel in Hilt's view model maps,
 * both keyed by its class through a lazy class key. BindsModule maps that key to the view model,
 * exposed as a ViewModel. KeyModule enters the same key into the key set.
 */
package it.eldato.app.presentation.support.requestSupport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestSupportViewModel_HiltModules {
  private RequestSupportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestSupportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestSupportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records that the key is present; the map key carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RequestSupportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
