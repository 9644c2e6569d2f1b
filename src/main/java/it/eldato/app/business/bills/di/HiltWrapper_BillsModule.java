/*
 * Dagger module with no bindings of its own that includes BillsModule's bindings.
 */
package it.eldato.app.business.bills.di;

import dagger.Module;

@Module(
    includes = BillsModule.class
)
public final class HiltWrapper_BillsModule {
}
