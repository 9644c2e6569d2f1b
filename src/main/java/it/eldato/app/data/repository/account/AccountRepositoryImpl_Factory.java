/*
 * Builds AccountRepositoryImpl for dependency injection from providers of its seven collaborators.
 * create() stores the providers unresolved. Each get() resolves every one of them afresh and hands
 * the results to newInstance, which calls the constructor directly. The factory keeps no built
 * instance, so whether one repository is shared depends on how the injection graph scopes this
 * factory.
 */
package it.eldato.app.data.repository.account;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository;
import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.source.remote.api.AccountApi;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository;

public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  /**
   * Held unresolved: a provider is asked for its value only when get() builds a repository, never
   * when the factory is created.
   */
  private final Provider<AccountApi> accountApiProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<InternalSessionRepository> internalSessionRepositoryProvider;

  private final Provider<GuestAccountRepository> guestAccountRepositoryProvider;

  private final Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * Private, so instances come only from create().
   */
  private AccountRepositoryImpl_Factory(Provider<AccountApi> accountApiProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider,
      Provider<GuestAccountRepository> guestAccountRepositoryProvider,
      Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider, Provider<Lifecycle> appLifecycleProvider) {
    this.accountApiProvider = accountApiProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.internalSessionRepositoryProvider = internalSessionRepositoryProvider;
    this.guestAccountRepositoryProvider = guestAccountRepositoryProvider;
    this.profileLinkingRepositoryProvider = profileLinkingRepositoryProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Resolves the providers left to right in constructor order and builds a new repository on
    // each call. An exception from any provider escapes before the constructor runs.
    return newInstance(accountApiProvider.get(), jsonParserProvider.get(), internalSessionRepositoryProvider.get(), guestAccountRepositoryProvider.get(), profileLinkingRepositoryProvider.get(), logoutRepositoryProvider.get(), appLifecycleProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(Provider<AccountApi> accountApiProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider,
      Provider<GuestAccountRepository> guestAccountRepositoryProvider,
      Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider, Provider<Lifecycle> appLifecycleProvider) {
    return new AccountRepositoryImpl_Factory(accountApiProvider, jsonParserProvider, internalSessionRepositoryProvider, guestAccountRepositoryProvider, profileLinkingRepositoryProvider, logoutRepositoryProvider, appLifecycleProvider);
  }

  /**
   * Builds the repository from already-resolved dependencies, for callers that hold instances
   * rather than providers.
   */
  public static AccountRepositoryImpl newInstance(AccountApi accountApi, JsonParser jsonParser,
      InternalSessionRepository internalSessionRepository,
      GuestAccountRepository guestAccountRepository,
      ProfileLinkingRepository profileLinkingRepository, LogoutRepository logoutRepository,
      Lifecycle appLifecycle) {
    return new AccountRepositoryImpl(accountApi, jsonParser, internalSessionRepository, guestAccountRepository, profileLinkingRepository, logoutRepository, appLifecycle);
  }
}
