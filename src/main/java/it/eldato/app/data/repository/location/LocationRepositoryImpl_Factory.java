/*
 * Produces LocationRepositoryImpl for Dagger from providers of a LocationProvider, a Context and a
 * CoroutineScope. create keeps the providers unresolved. get resolves them in that order and
 * forwards them to newInstance, which calls the constructor.
 */
package it.eldato.app.data.repository.location;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.location.LocationProvider;

import kotlinx.coroutines.CoroutineScope;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  /**
   * This field holds a Provider wrapper, not a LocationProvider; the LocationProvider itself is
   * obtained only when get calls it.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private LocationRepositoryImpl_Factory(Provider<LocationProvider> locationProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.locationProvider = locationProvider;
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // A new repository is built on every call, using whichever LocationProvider, Context and scope
    // the providers return then.
    return newInstance(locationProvider.get(), contextProvider.get(), coroutineScopeProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider<LocationProvider> locationProvider,
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new LocationRepositoryImpl_Factory(locationProvider, contextProvider, coroutineScopeProvider);
  }

  public static LocationRepositoryImpl newInstance(LocationProvider locationProvider,
      Context context, CoroutineScope coroutineScope) {
    return new LocationRepositoryImpl(locationProvider, context, coroutineScope);
  }
}
