/*
 * Supplies SupportUtilsRepositoryImpl objects to Dagger. With eight dependencies it is the widest
 * factory here: the app context, the support API, the profile and current-profile repositories,
 * the account repository, the label transcoding repository, an application Lifecycle and the
 * logout repository. The factory keeps only providers. get() resolves all eight in constructor
 * order and passes them through newInstance, creating a new repository on each call. create() is
 * the only way to build the factory, while newInstance accepts ready objects.
 */
package it.eldato.app.data.repository.support;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository;
import it.eldato.app.data.source.remote.api.SupportApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;

public final class SupportUtilsRepositoryImpl_Factory implements Factory<SupportUtilsRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<SupportApi> supportApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider;

  /**
   * The Lifecycle comes from a provider like any other dependency. The repository receives
   * whatever Lifecycle the provider returns when get() runs, not one captured when the factory was
   * created.
   */
  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * LogoutRepository comes last in every parameter list. Adding or reordering parameters in the
   * SupportUtilsRepositoryImpl constructor needs the same change here in the private constructor,
   * get(), create() and newInstance.
   */
  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private SupportUtilsRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SupportApi> supportApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<LogoutRepository> logoutRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.supportApiProvider = supportApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.labelTranscodingRepositoryProvider = labelTranscodingRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
  }

  @Override
  public SupportUtilsRepositoryImpl get() {
    // The eight providers are queried left to right. If one throws, the ones before it have
    // already been resolved, but no repository is built.
    return newInstance(appContextProvider.get(), supportApiProvider.get(), profileRepositoryProvider.get(), currentProfileRepositoryProvider.get(), accountRepositoryProvider.get(), labelTranscodingRepositoryProvider.get(), appLifecycleProvider.get(), logoutRepositoryProvider.get());
  }

  public static SupportUtilsRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<SupportApi> supportApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider,
      Provider<LogoutRepository> logoutRepositoryProvider) {
    return new SupportUtilsRepositoryImpl_Factory(appContextProvider, supportApiProvider, profileRepositoryProvider, currentProfileRepositoryProvider, accountRepositoryProvider, labelTranscodingRepositoryProvider, appLifecycleProvider, logoutRepositoryProvider);
  }

  public static SupportUtilsRepositoryImpl newInstance(Context appContext, SupportApi supportApi,
      ProfileRepository profileRepository, CurrentProfileRepository currentProfileRepository,
      AccountRepository accountRepository, LabelTranscodingRepository labelTranscodingRepository,
      Lifecycle appLifecycle, LogoutRepository logoutRepository) {
    return new SupportUtilsRepositoryImpl(appContext, supportApi, profileRepository, currentProfileRepository, accountRepository, labelTranscodingRepository, appLifecycle, logoutRepository);
  }
}
