/*
 * Declares two Dagger modules that register BDEditProgrammedDiscountViewModel in Hilt's view model
 * maps, both keyed by the same lazy class key. BindsModule maps the key to the view model and
 * KeyModule adds the key to a key set.
 */
package it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BDEditProgrammedDiscountViewModel_HiltModules {
  private BDEditProgrammedDiscountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BDEditProgrammedDiscountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BDEditProgrammedDiscountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the key itself is the information this entry adds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BDEditProgrammedDiscountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
