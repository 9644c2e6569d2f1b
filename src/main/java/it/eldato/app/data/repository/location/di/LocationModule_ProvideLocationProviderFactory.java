/*
 * Exposes LocationModule's provideLocationProvider method to Dagger as a Factory. create pairs a
 * module instance with a Context provider. get resolves the Context and delegates to the module
 * through the static helper.
 */
package it.eldato.app.data.repository.location.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.location.LocationProvider;

public final class LocationModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  private LocationModule_ProvideLocationProviderFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return provideLocationProvider(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationProviderFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationProviderFactory(module, contextProvider);
  }

  public static LocationProvider provideLocationProvider(LocationModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null
    // LocationProvider never reaches the classes that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(context));
  }
}
