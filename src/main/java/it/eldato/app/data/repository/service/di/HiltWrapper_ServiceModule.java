package it.eldato.app.data.repository.service.di;

/**
 * Has the same simple name as the business wrapper, and only the package tells them apart. It
 * includes the bindings module of this package's ServiceModule.
 */
@dagger.Module (includes = ServiceModule.Bindings.class)
public final class HiltWrapper_ServiceModule {

}
