/*
 * Registers ProfileAddViewModel in Hilt's view-model map through two Dagger modules keyed by the
 * same lazy class key. One module maps the key to the view model as a ViewModel, and the other
 * marks the key as present with true.
 */
package it.eldato.app.presentation.profile.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileAddViewModel_HiltModules {
  private ProfileAddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding delegates to whatever already constructs ProfileAddViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileAddViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileAddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ProfileAddViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
