/*
 * Registers DocumentsUploadViewModel with Hilt's view model maps. BindsModule puts the instance
 * under its class key in the HiltViewModelMap. KeyModule adds the same class key, mapped to true,
 * to the key set.
 */
package it.eldato.app.presentation.documents.upload;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentsUploadViewModel_HiltModules {
  private DocumentsUploadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentsUploadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentsUploadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentsUploadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key is what the key set records; the boolean value is the same constant for
      // every call.
      return true;
    }
  }
}
