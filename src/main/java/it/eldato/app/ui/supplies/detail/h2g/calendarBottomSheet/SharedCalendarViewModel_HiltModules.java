/*
 * Registers SharedCalendarViewModel with Hilt's view model maps in two Dagger modules. KeyModule
 * marks the class key as present in the key set, and BindsModule maps that same key to the
 * instance as a ViewModel.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SharedCalendarViewModel_HiltModules {
  private SharedCalendarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean acts only as a marker; adding the class key to the key set is what matters, and
     * the value true is never inspected here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SharedCalendarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds instead of provides, so Dagger upcasts the injected SharedCalendarViewModel to
     * ViewModel without a method body, under the same lazy class key as KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SharedCalendarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SharedCalendarViewModel vm);
  }
}
