/*
 * Registers SupportChatSurveyViewModel with Hilt's view model maps under a lazy class key.
 * KeyModule adds the class to the key set by contributing true. BindsModule maps the same key to
 * the view model instance as a ViewModel.
 */
package it.eldato.app.presentation.support.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportChatSurveyViewModel_HiltModules {
  private SupportChatSurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportChatSurveyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes an injected SupportChatSurveyViewModel serve as the ViewModel value for that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SupportChatSurveyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportChatSurveyViewModel vm);
  }
}
