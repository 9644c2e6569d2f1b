/*
 * Registers SuppliesModule's bindings by including it in a Dagger module.
 */
package it.eldato.app.business.supplies.di;

@dagger.Module(includes = SuppliesModule.class)
public final class HiltWrapper_SuppliesModule {
}
