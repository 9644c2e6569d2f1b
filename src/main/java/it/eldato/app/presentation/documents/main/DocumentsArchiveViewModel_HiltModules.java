/*
 * Registers DocumentsArchiveViewModel in Hilt's view-model map in two parts. KeyModule adds the
 * class key to the key set, and BindsModule binds that same key to the view model as a ViewModel.
 */
package it.eldato.app.presentation.documents.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentsArchiveViewModel_HiltModules {
  private DocumentsArchiveViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentsArchiveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a marker; only the existence of the entry carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @LazyClassKey(DocumentsArchiveViewModel.class)
    @HiltViewModelMap
    @Binds
    @IntoMap
    public abstract ViewModel binds(DocumentsArchiveViewModel vm);
  }
}
