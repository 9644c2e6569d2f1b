/*
 * Registers MeterReadingDetailViewModel in Hilt's view model maps through two Dagger modules.
 * KeyModule adds a true marker to the key-set map under the view model's lazy class key.
 * BindsModule maps that same key to the view model, bound as a ViewModel, so the two entries line
 * up.
 */
package it.eldato.app.presentation.supplies.meterReading.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeterReadingDetailViewModel_HiltModules {
  private MeterReadingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MeterReadingDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks that the key is present; the key itself carries the meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed because Dagger treats the injected view model itself as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MeterReadingDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MeterReadingDetailViewModel vm);
  }
}
