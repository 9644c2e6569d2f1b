package it.eldato.app.data.repository.service.di;

/**
 * Has the same simple name as the business wrapper, and only the package tells them apart. It
 * includes the ServiceModule of this package.
 */
@dagger.Module (includes = ServiceModule.class)
public final class HiltWrapper_ServiceModule {

}
