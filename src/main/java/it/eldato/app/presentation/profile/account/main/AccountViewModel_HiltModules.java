/*
 * Adds AccountViewModel to Hilt's view model multibindings. BindsModule maps its lazy class key to
 * the view model typed as ViewModel, while KeyModule enters the same key into the key set with
 * true.
 */
package it.eldato.app.presentation.profile.account.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AccountViewModel_HiltModules {

  /**
   * The private constructor keeps outside code from instantiating this class, which only groups
   * the two nested modules.
   */
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {

    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {

    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
