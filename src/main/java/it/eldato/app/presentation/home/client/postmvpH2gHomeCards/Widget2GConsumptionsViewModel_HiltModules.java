/*
 * Registers Widget2GConsumptionsViewModel in Hilt's ViewModel map in two parts. BindsModule maps
 * the class key to the ViewModel instance. KeyModule adds the same class key to the key set with
 * the value true. Both modules use a lazy class key, which names the class by string.
 */
package it.eldato.app.presentation.home.client.postmvpH2gHomeCards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Widget2GConsumptionsViewModel_HiltModules {
  private Widget2GConsumptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Widget2GConsumptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Widget2GConsumptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Widget2GConsumptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant only marks the key as present. No code shown here reads the value itself.
      return true;
    }
  }
}
