/*
 * Registers SupportChatViewModel with Hilt's view model maps through two Dagger modules. One binds
 * the instance into the view model map; the other adds a marker entry to the key set for the same
 * class key.
 */
package it.eldato.app.presentation.support.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportChatViewModel_HiltModules {
  private SupportChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry under a lazy class key, so lookups go
     * by class name rather than a loaded Class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SupportChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to Hilt's key set; the value true only marks that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupportChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
