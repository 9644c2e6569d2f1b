/*
 * Declares two Dagger modules that register BDFixedOfferDetailViewModel in Hilt's view model maps
 * under one lazy class key. BindsModule maps the key to the view model and KeyModule adds the key
 * to a key set.
 */
package it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BDFixedOfferDetailViewModel_HiltModules {
  private BDFixedOfferDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BDFixedOfferDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BDFixedOfferDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the key is what this entry contributes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BDFixedOfferDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
