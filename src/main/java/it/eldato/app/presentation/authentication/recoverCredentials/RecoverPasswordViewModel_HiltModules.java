/*
 * Registers RecoverPasswordViewModel in Hilt's view model maps under a lazy class key. KeyModule
 * adds the class to the key set with a true marker. BindsModule maps the same key to the view
 * model, typed as ViewModel, so both maps must use the same class.
 */
package it.eldato.app.presentation.authentication.recoverCredentials;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecoverPasswordViewModel_HiltModules {
  private RecoverPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecoverPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is a marker.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecoverPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecoverPasswordViewModel vm);
  }
}
