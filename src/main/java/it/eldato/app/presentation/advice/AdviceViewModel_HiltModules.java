/*
 * Registers AdviceViewModel with Hilt's view model map. BindsModule maps the class key to the view
 * model binding, and KeyModule adds the same class key to the key set with a constant true value.
 */
package it.eldato.app.presentation.advice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdviceViewModel_HiltModules {
  private AdviceViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdviceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdviceViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdviceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
