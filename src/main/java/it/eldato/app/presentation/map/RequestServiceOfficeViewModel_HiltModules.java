/*
 * Registers RequestServiceOfficeViewModel with Hilt's view model maps under a lazy class key.
 * KeyModule adds a true marker to the key set annotated HiltViewModelMap.KeySet. BindsModule maps
 * the same key to the view model as a ViewModel. The matching class keys tie the two entries
 * together.
 */
package it.eldato.app.presentation.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestServiceOfficeViewModel_HiltModules {
  private RequestServiceOfficeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestServiceOfficeViewModel.class)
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
    @LazyClassKey(RequestServiceOfficeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestServiceOfficeViewModel vm);
  }
}
