/*
 * Builds a LoginRepositoryImpl from nine dependencies: preferences, the login API, the two
 * biometric repositories, the JSON parser, the internal session, address, guest account and
 * account repositories. The graph calls create() once with one Provider per dependency. Each later
 * get() resolves all nine providers and passes the results to newInstance, which calls the
 * constructor. The factory holds no instance of its own, so whether two get() calls share a
 * repository depends on how the graph wraps this factory.
 */
package it.eldato.app.data.repository.authentication.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository;
import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.repository.storage.LocalPreferences;
import it.eldato.app.data.source.remote.api.LoginApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.address.AddressRepository;
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricAuthenticationRepository;
import it.eldato.app.dataaccess.repository.authentication.login.biometric.BiometricCredentialRepository;

/**
 * Every field is final and set once in the constructor, so one factory always draws from the same
 * nine providers.
 */
public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private final Provider<LoginApi> loginApiProvider;

  private final Provider<BiometricCredentialRepository> biometricCredentialRepositoryProvider;

  private final Provider<BiometricAuthenticationRepository> biometricAuthRepoProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<InternalSessionRepository> internalSessionRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<GuestAccountRepository> guestAccountRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The constructor is private, so create() is the only way to build this factory.
   */
  private LoginRepositoryImpl_Factory(Provider<LocalPreferences> preferencesProvider,
      Provider<LoginApi> loginApiProvider,
      Provider<BiometricCredentialRepository> biometricCredentialRepositoryProvider,
      Provider<BiometricAuthenticationRepository> biometricAuthRepoProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<GuestAccountRepository> guestAccountRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginApiProvider = loginApiProvider;
    this.biometricCredentialRepositoryProvider = biometricCredentialRepositoryProvider;
    this.biometricAuthRepoProvider = biometricAuthRepoProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.internalSessionRepositoryProvider = internalSessionRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.guestAccountRepositoryProvider = guestAccountRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // The providers are resolved left to right in constructor order. Any provider that throws
    // stops construction before the repository exists. Each call yields a new LoginRepositoryImpl
    // built from whatever the providers return at that moment.
    return newInstance(preferencesProvider.get(), loginApiProvider.get(), biometricCredentialRepositoryProvider.get(), biometricAuthRepoProvider.get(), jsonParserProvider.get(), internalSessionRepositoryProvider.get(), addressRepositoryProvider.get(), guestAccountRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * The order of create()'s parameters must match the constructor's. Several share the Provider
   * type, so swapping two of them would still compile but would wire the wrong dependency.
   */
  public static LoginRepositoryImpl_Factory create(
      Provider<LocalPreferences> preferencesProvider, Provider<LoginApi> loginApiProvider,
      Provider<BiometricCredentialRepository> biometricCredentialRepositoryProvider,
      Provider<BiometricAuthenticationRepository> biometricAuthRepoProvider,
      Provider<JsonParser> jsonParserProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<GuestAccountRepository> guestAccountRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LoginRepositoryImpl_Factory(preferencesProvider, loginApiProvider, biometricCredentialRepositoryProvider, biometricAuthRepoProvider, jsonParserProvider, internalSessionRepositoryProvider, addressRepositoryProvider, guestAccountRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Builds the repository directly from instances already in hand, skipping the providers. This
   * suits callers that hold the dependencies themselves. The arguments pass straight through in
   * the same order as LoginRepositoryImpl's constructor.
   */
  public static LoginRepositoryImpl newInstance(LocalPreferences preferences, LoginApi loginApi,
      BiometricCredentialRepository biometricCredentialRepository,
      BiometricAuthenticationRepository biometricAuthRepo, JsonParser jsonParser,
      InternalSessionRepository internalSessionRepository, AddressRepository addressRepository,
      GuestAccountRepository guestAccountRepository, AccountRepository accountRepository) {
    return new LoginRepositoryImpl(preferences, loginApi, biometricCredentialRepository, biometricAuthRepo, jsonParser, internalSessionRepository, addressRepository, guestAccountRepository, accountRepository);
  }
}
