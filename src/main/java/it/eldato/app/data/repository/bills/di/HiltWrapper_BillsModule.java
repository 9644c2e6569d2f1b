/*
 * Brings BillsModule into the dependency graph by including it as a module.
 */
package it.eldato.app.data.repository.bills.di;

@dagger.Module(includes = BillsModule.class)
public final class HiltWrapper_BillsModule {
}
