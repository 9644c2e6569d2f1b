/*
 * Registers GGProgrammedDiscountsViewModel in Hilt's view-model map. BindsModule maps its lazy
 * class key to the view model binding, and KeyModule adds the same key to the key set.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GGProgrammedDiscountsViewModel_HiltModules {
  private GGProgrammedDiscountsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * As an abstract binds method it is never called; Dagger uses the existing
     * GGProgrammedDiscountsViewModel binding as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GGProgrammedDiscountsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GGProgrammedDiscountsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the map key for {@code GGProgrammedDiscountsViewModel}; the value is always {@code true}.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GGProgrammedDiscountsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
