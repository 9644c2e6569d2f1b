/*
 * Makes WidgetLatestBillViewModel visible to Hilt's view-model lookup. BindsModule places the
 * instance binding into the ViewModel map keyed by the class. KeyModule adds a boolean entry under
 * the same key to the key set Hilt consults before creating a view model of this class.
 */
package it.eldato.app.presentation.home.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetLatestBillViewModel_HiltModules {
  private WidgetLatestBillViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WidgetLatestBillViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetLatestBillViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetLatestBillViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
