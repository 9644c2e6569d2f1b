/*
 * Builds a RecoverCredentialsRepositoryImpl from three dependencies: the credential-recovery API,
 * the JSON parser and the account repository. The graph calls create() once with a Provider for
 * each. Every later get() resolves all three and passes them to newInstance, which calls the
 * constructor. No repository is cached here, so whether callers share one depends on how the graph
 * wraps this factory.
 */
package it.eldato.app.data.repository.authentication.recovercredentials;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.source.remote.api.RecoverCredentialsApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;

public final class RecoverCredentialsRepositoryImpl_Factory implements Factory<RecoverCredentialsRepositoryImpl> {
  private final Provider<RecoverCredentialsApi> recoverCredentialsApiProvider;

  private final Provider<JsonParser> jsonParserProvider;

  /**
   * The field is typed by the AccountRepository interface, so the graph's binding for that
   * interface decides which implementation is injected.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private RecoverCredentialsRepositoryImpl_Factory(
      Provider<RecoverCredentialsApi> recoverCredentialsApiProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.recoverCredentialsApiProvider = recoverCredentialsApiProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RecoverCredentialsRepositoryImpl get() {
    // The providers are resolved in order: API, parser, then account repository. An exception from
    // any of them means no repository is built.
    return newInstance(recoverCredentialsApiProvider.get(), jsonParserProvider.get(), accountRepositoryProvider.get());
  }

  public static RecoverCredentialsRepositoryImpl_Factory create(
      Provider<RecoverCredentialsApi> recoverCredentialsApiProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    // The argument order must match the constructor. The three provider types differ, so a mix-up
    // would fail to compile.
    return new RecoverCredentialsRepositoryImpl_Factory(recoverCredentialsApiProvider, jsonParserProvider, accountRepositoryProvider);
  }

  public static RecoverCredentialsRepositoryImpl newInstance(
      RecoverCredentialsApi recoverCredentialsApi, JsonParser jsonParser,
      AccountRepository accountRepository) {
    // Builds the repository from instances already in hand, passed in constructor order.
    return new RecoverCredentialsRepositoryImpl(recoverCredentialsApi, jsonParser, accountRepository);
  }
}
