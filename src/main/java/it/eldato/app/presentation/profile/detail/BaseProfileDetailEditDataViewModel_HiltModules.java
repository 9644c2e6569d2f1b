/*
 * Registers BaseProfileDetailEditDataViewModel with Hilt's view-model lookup through two map
 * entries, both keyed lazily by the class. BindsModule maps the key to the injected instance as a
 * ViewModel, and KeyModule adds the same key with the value true to the key set.
 */
package it.eldato.app.presentation.profile.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A Hilt module to bind {@link BaseProfileDetailEditDataViewModel} into a map.
 */
public final class BaseProfileDetailEditDataViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private BaseProfileDetailEditDataViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BaseProfileDetailEditDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseProfileDetailEditDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BaseProfileDetailEditDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
