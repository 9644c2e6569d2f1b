/*
 * An empty Dagger module whose only job is including SuppliesModule.
 */
package it.eldato.app.data.repository.supplies.di;

@dagger.Module (includes = SuppliesModule.class)
public final class HiltWrapper_SuppliesModule {

}
