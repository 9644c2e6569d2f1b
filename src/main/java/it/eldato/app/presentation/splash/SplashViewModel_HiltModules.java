package it.eldato.app.presentation.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  /**
   * This module is declaring the @ViewModel-annotated classes that can be injected or assisted
   * injected to objects scoped to the Android ViewModel's lifecycle.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SplashViewModel to the ViewModel map. The lazy key is the class name string, so the
     * class need not be loaded to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SplashViewModel vm);
  }

  /**
   * This module is declaring the @ViewModel-annotated classes that can be injected or assisted
   * injected to objects scoped to the Android ViewModel's lifecycle.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks SplashViewModel's key as present; the value carries nothing else.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
