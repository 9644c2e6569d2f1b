/*
 * Builds SearchPlacesRepositoryImpl objects for Dagger from a Context and a CoroutineScope.
 * create() stores both providers, and each get() reads them and passes the values to
 * newInstance(), which constructs a new repository.
 */
package it.eldato.app.data.repository.searchPlaces;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SearchPlacesRepositoryImpl_Factory implements Factory<SearchPlacesRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private SearchPlacesRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.appContextProvider = appContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * The Context and the scope are read from their providers on every call, so each new repository
   * receives whatever the providers return at that moment.
   */
  @Override
  public SearchPlacesRepositoryImpl get() {
    return newInstance(appContextProvider.get(), coroutineScopeProvider.get());
  }

  public static SearchPlacesRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SearchPlacesRepositoryImpl_Factory(appContextProvider, coroutineScopeProvider);
  }

  public static SearchPlacesRepositoryImpl newInstance(Context appContext,
      CoroutineScope coroutineScope) {
    return new SearchPlacesRepositoryImpl(appContext, coroutineScope);
  }
}
