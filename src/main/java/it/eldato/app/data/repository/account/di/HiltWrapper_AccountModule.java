package it.eldato.app.data.repository.account.di;

/**
 * Wrapper module for Hilt that includes {@link AccountModule}.
 */
@dagger.Module(includes = AccountModule.class)
public final class HiltWrapper_AccountModule {}
