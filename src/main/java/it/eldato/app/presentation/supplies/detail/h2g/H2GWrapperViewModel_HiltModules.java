/*
 * Registers H2GWrapperViewModel in Hilt's view-model map under a lazy class key. KeyModule puts a
 * true entry into the key set, marking the class as available. BindsModule maps the same key to
 * the concrete instance exposed as ViewModel, so both keys must name this class.
 */
package it.eldato.app.presentation.supplies.detail.h2g;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H2GWrapperViewModel_HiltModules {
  private H2GWrapperViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(H2GWrapperViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(H2GWrapperViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(H2GWrapperViewModel vm);
  }
}
