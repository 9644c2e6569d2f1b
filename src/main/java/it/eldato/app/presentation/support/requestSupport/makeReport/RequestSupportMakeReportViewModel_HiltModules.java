/*
 * Registers RequestSupportMakeReportViewModel with Hilt through two Dagger modules: BindsModule
 * adds the view model to the HiltViewModelMap under a lazy class key, and KeyModule adds the same
 * class key to the map's key set.
 */
package it.eldato.app.presentation.support.requestSupport.makeReport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RequestSupportMakeReportViewModel_HiltModules {
  private RequestSupportMakeReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RequestSupportMakeReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RequestSupportMakeReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RequestSupportMakeReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; what this entry contributes is the class key itself.
      return true;
    }
  }
}
