/*
 * An empty Dagger module whose only job is including ServiceModule.Bindings.
 */
package it.eldato.app.business.service.di;

@dagger.Module (includes = ServiceModule.Bindings.class)
public final class HiltWrapper_ServiceModule {

}
