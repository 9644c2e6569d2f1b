/*
 * Makes AccountPasswordChangeViewModel available to Hilt's view model lookup. BindsModule places
 * the view model, upcast to ViewModel, into the map under a lazy class key. KeyModule records that
 * key in the key-set map with the value true.
 */
package it.eldato.app.presentation.profile.account.passwordupdate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountPasswordChangeViewModel_HiltModules {

  private AccountPasswordChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountPasswordChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountPasswordChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    /**
     * Static provides method, so calling it needs no module instance.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountPasswordChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
