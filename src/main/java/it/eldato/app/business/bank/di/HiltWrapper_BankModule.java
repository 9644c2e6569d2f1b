package it.eldato.app.business.bank.di;

/**
 * An empty Dagger module; installing it also installs BankModule through includes.
 */
@dagger.Module(
    includes = BankModule.class
)
public final class HiltWrapper_BankModule {
}
