/*
 * Registers PNExplorePunViewModel in Hilt's view-model maps. BindsModule puts the class into the
 * ViewModel map under a lazy class key, and KeyModule puts the same key, with the value true, into
 * the key-set map. Both use one key, so the set of keys and the map of bindings stay matched.
 */
package it.eldato.app.presentation.offerh2g.pn.explorePun;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PNExplorePunViewModel_HiltModules {
  private PNExplorePunViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PNExplorePunViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PNExplorePunViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PNExplorePunViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks that the key is present. The class key carries the information.
      return true;
    }
  }
}
