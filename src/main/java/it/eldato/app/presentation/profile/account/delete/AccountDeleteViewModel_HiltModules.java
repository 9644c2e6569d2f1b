/*
 * Registers AccountDeleteViewModel with Hilt's view model map. BindsModule exposes the concrete
 * view model as a ViewModel entry under a lazy class key, and KeyModule adds the same class key to
 * the key set with the value true.
 */
package it.eldato.app.presentation.profile.account.delete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountDeleteViewModel_HiltModules {

  private AccountDeleteViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountDeleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountDeleteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountDeleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
