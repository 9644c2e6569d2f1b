/*
 * Registers WidgetSelfReadingViewModel with Hilt's view-model maps. BindsModule maps the class key
 * to the view model instance, and KeyModule adds the same key to the key set that marks which
 * classes are injectable view models.
 */
package it.eldato.app.presentation.home.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetSelfReadingViewModel_HiltModules {
  private WidgetSelfReadingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WidgetSelfReadingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetSelfReadingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetSelfReadingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, because the presence of the key is what Hilt checks, so it is
      // constant true.
      return true;
    }
  }
}
