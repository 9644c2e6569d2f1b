/*
 * Builds CurrentProfileRepositoryImpl objects for Dagger from six providers. create() stores the
 * providers, and each get() asks every provider for its value and hands the six values to
 * newInstance(), which calls the constructor. No provider is read when the factory is built, so a
 * dependency is only looked up once get() runs. newInstance() can also be called directly with
 * ready objects, which builds the repository without any providers.
 */
package it.eldato.app.data.repository.profile;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;
import it.eldato.app.data.source.remote.api.ProfileApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;

public final class CurrentProfileRepositoryImpl_Factory implements Factory<CurrentProfileRepositoryImpl> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<LocalPreferences> preferencesProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  /**
   * Private, so create() is the only way to obtain a factory; it only stores the providers and
   * reads none of them.
   */
  private CurrentProfileRepositoryImpl_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<LocalPreferences> preferencesProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    this.profileApiProvider = profileApiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.preferencesProvider = preferencesProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are read in the constructor's
   * order, profile API first and logout repository last. If one provider throws, the later ones
   * are never read and no repository is built.
   */
  @Override
  public CurrentProfileRepositoryImpl get() {
    return newInstance(profileApiProvider.get(), accountRepositoryProvider.get(), profileRepositoryProvider.get(), appLifecycleProvider.get(), preferencesProvider.get(), logoutRepositoryProvider.get());
  }

  public static CurrentProfileRepositoryImpl_Factory create(
      Provider<ProfileApi> profileApiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<LocalPreferences> preferencesProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    return new CurrentProfileRepositoryImpl_Factory(profileApiProvider, accountRepositoryProvider, profileRepositoryProvider, appLifecycleProvider, preferencesProvider, logoutRepositoryProvider);
  }

  /**
   * Returns a new repository on every call. get() goes through this method, so a change to the
   * constructor means changing this signature and the call in get() together.
   */
  public static CurrentProfileRepositoryImpl newInstance(ProfileApi profileApi,
      AccountRepository accountRepository, ProfileRepository profileRepository,
      Lifecycle appLifecycle, LocalPreferences preferences, LogoutRepository logoutRepository) {
    return new CurrentProfileRepositoryImpl(profileApi, accountRepository, profileRepository, appLifecycle, preferences, logoutRepository);
  }
}
