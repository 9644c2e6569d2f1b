/*
 * Registers BookingTypViewModel with Hilt through two Dagger modules: BindsModule places it in the
 * HiltViewModelMap under a lazy class key, and KeyModule puts the same key in the map's key set.
 */
package it.eldato.app.presentation.support.requestSupport.office;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookingTypViewModel_HiltModules {
  private BookingTypViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookingTypViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookingTypViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookingTypViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no choice; the entry is there for its class key.
      return true;
    }
  }
}
