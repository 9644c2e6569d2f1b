/*
 * Registers BDEmptyProgrammedDiscountsViewModel in the view-model map. BindsModule maps its class
 * key to the view model, and KeyModule adds the same class key to the key set with a marker value.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BDEmptyProgrammedDiscountsViewModel_HiltModules {
  private BDEmptyProgrammedDiscountsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BDEmptyProgrammedDiscountsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BDEmptyProgrammedDiscountsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BDEmptyProgrammedDiscountsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the class key holds the meaning.
      return true;
    }
  }
}
