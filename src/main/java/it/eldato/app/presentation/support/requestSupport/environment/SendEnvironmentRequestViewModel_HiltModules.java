/*
 * Declares two Dagger modules that register SendEnvironmentRequestViewModel in Hilt's view model
 * maps, both keyed by its class through a lazy class key. BindsModule maps the key to the view
 * model, exposed as a ViewModel. KeyModule adds the same key to the key set.
 */
package it.eldato.app.presentation.support.requestSupport.environment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SendEnvironmentRequestViewModel_HiltModules {
  private SendEnvironmentRequestViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SendEnvironmentRequestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SendEnvironmentRequestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only marks the key as present; the map key itself is what identifies the
     * view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SendEnvironmentRequestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
