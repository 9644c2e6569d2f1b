/*
 * Empty Dagger module that brings in BankModule's bindings through includes.
 */
package it.eldato.app.data.repository.bank.di;

@dagger.Module(
    includes = BankModule.class
)
public final class HiltWrapper_BankModule {
}
