/*
 * Registers SupportBookingDetailViewModel with Hilt's view model maps. BindsModule maps the
 * instance as a ViewModel, and KeyModule adds its class key to the key set.
 */
package it.eldato.app.presentation.support.requestList.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportBookingDetailViewModel_HiltModules {
  private SupportBookingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the ViewModel map under a lazy class key, which keys the
     * map by class name string.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SupportBookingDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportBookingDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to Hilt's key set; the boolean value only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupportBookingDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
