/*
 * Registers WidgetAddProfileProposalViewModel in Hilt's view model maps under a lazy class key.
 * KeyModule adds a true entry to the map marked by HiltViewModelMap.KeySet. BindsModule maps the
 * same key to the view model, typed as ViewModel. Both annotations name the same class, so an
 * entry in one map has a matching entry in the other.
 */
package it.eldato.app.presentation.home.prospect;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetAddProfileProposalViewModel_HiltModules {
  private WidgetAddProfileProposalViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetAddProfileProposalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WidgetAddProfileProposalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetAddProfileProposalViewModel vm);
  }
}
