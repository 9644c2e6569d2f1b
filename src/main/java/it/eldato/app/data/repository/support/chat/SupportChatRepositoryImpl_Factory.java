/*
 * Builds SupportChatRepositoryImpl objects for the dependency graph. create only stores seven
 * providers. Each later get() pulls one value from every provider and hands them to newInstance,
 * which calls the repository constructor. Because the providers are read in get() rather than in
 * create, dependencies are resolved per call, when a repository is actually requested. newInstance
 * can also be called directly with ready-made objects, which skips the providers.
 */
package it.eldato.app.data.repository.support.chat;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository;

import kotlinx.coroutines.CoroutineScope;

/**
 * The constructor is private, so create is the only way to obtain this factory, and the seven
 * provider fields are final and set exactly once.
 */
public final class SupportChatRepositoryImpl_Factory implements Factory<SupportChatRepositoryImpl> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SupportUtilsRepository> supportUtilsRepositoryProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private SupportChatRepositoryImpl_Factory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Lifecycle> appLifecycleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.supportUtilsRepositoryProvider = supportUtilsRepositoryProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
  }

  @Override
  public SupportChatRepositoryImpl get() {
    // Providers are queried left to right, in the same order as the constructor parameters. If one
    // of them throws, the later ones are not queried and no repository is built.
    return newInstance(coroutineScopeProvider.get(), appLifecycleProvider.get(), profileRepositoryProvider.get(), accountRepositoryProvider.get(), supportUtilsRepositoryProvider.get(), jsonParserProvider.get(), logoutRepositoryProvider.get());
  }

  public static SupportChatRepositoryImpl_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Lifecycle> appLifecycleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    return new SupportChatRepositoryImpl_Factory(coroutineScopeProvider, appLifecycleProvider, profileRepositoryProvider, accountRepositoryProvider, supportUtilsRepositoryProvider, jsonParserProvider, logoutRepositoryProvider);
  }

  /**
   * Arguments are positional and must line up with the SupportChatRepositoryImpl constructor. Each
   * call runs new, so sharing one repository instance has to come from scoping applied outside
   * this class.
   */
  public static SupportChatRepositoryImpl newInstance(CoroutineScope coroutineScope,
      Lifecycle appLifecycle, ProfileRepository profileRepository,
      AccountRepository accountRepository, SupportUtilsRepository supportUtilsRepository,
      JsonParser jsonParser, LogoutRepository logoutRepository) {
    return new SupportChatRepositoryImpl(coroutineScope, appLifecycle, profileRepository, accountRepository, supportUtilsRepository, jsonParser, logoutRepository);
  }
}
