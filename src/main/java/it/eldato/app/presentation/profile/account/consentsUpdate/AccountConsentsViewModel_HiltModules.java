/*
 * Registers AccountConsentsViewModel in Hilt's view-model maps. BindsModule adds the class to the
 * ViewModel map under a lazy class key, and KeyModule adds the same key, with the value true, to
 * the key-set map. Both entries must share one key so that the set of keys and the bindings stay
 * matched.
 */
package it.eldato.app.presentation.profile.account.consentsUpdate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountConsentsViewModel_HiltModules {
  private AccountConsentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountConsentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountConsentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountConsentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present. The class key carries the information.
      return true;
    }
  }
}
