/*
 * Builds ProfileRepositoryImpl objects for Dagger from five providers, one of which supplies a
 * ProfileLinkingRepository. create() only stores the providers. Each get() reads all five in turn
 * and passes the values to newInstance(), which calls the constructor, so every get() returns a
 * new repository.
 */
package it.eldato.app.data.repository.profile;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ProfileApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * The fields set here are final, so a factory reads from the same five providers for its whole
   * life.
   */
  private ProfileRepositoryImpl_Factory(Provider<ProfileApi> profileApiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.profileApiProvider = profileApiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileLinkingRepositoryProvider = profileLinkingRepositoryProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  /**
   * Arguments are evaluated left to right, so the API provider is read first and the lifecycle
   * provider last, after the logout repository. An exception from any provider stops the rest from
   * being read, and no repository is made.
   */
  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(profileApiProvider.get(), accountRepositoryProvider.get(), profileLinkingRepositoryProvider.get(), logoutRepositoryProvider.get(), appLifecycleProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(
      Provider<ProfileApi> profileApiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new ProfileRepositoryImpl_Factory(profileApiProvider, accountRepositoryProvider, profileLinkingRepositoryProvider, logoutRepositoryProvider, appLifecycleProvider);
  }

  /**
   * Takes plain values rather than providers, so the repository can be built without Dagger, for
   * example with stub objects.
   */
  public static ProfileRepositoryImpl newInstance(ProfileApi profileApi,
      AccountRepository accountRepository, ProfileLinkingRepository profileLinkingRepository,
      LogoutRepository logoutRepository, Lifecycle appLifecycle) {
    return new ProfileRepositoryImpl(profileApi, accountRepository, profileLinkingRepository, logoutRepository, appLifecycle);
  }
}
