/*
 * Registers GGEmptyProgrammedDiscountsViewModel in Hilt's view-model map through two Dagger
 * modules that share one lazy class key. BindsModule maps the key to the view model binding, and
 * KeyModule adds the same key to the key set.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GGEmptyProgrammedDiscountsViewModel_HiltModules {
  private GGEmptyProgrammedDiscountsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * As an abstract binds method it is never called; Dagger reuses the existing view model
     * binding as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GGEmptyProgrammedDiscountsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GGEmptyProgrammedDiscountsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the map key for {@code GGEmptyProgrammedDiscountsViewModel}; the value is always {@code true}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GGEmptyProgrammedDiscountsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
