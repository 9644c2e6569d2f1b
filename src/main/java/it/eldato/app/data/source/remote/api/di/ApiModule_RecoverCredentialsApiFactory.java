/*
 * Provides a RecoverCredentialsApi by handing the stored ApiModule and a Retrofit to
 * recoverCredentialsApi. The Retrofit is drawn from retrofitProvider on every get(), and the
 * factory keeps no instance between calls.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.RecoverCredentialsApi;

import retrofit2.Retrofit;

public final class ApiModule_RecoverCredentialsApiFactory implements Factory<RecoverCredentialsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_RecoverCredentialsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecoverCredentialsApi get() {
    return recoverCredentialsApi(module, retrofitProvider.get());
  }

  /**
   * The constructor is private, so instances come only from here. No Retrofit is requested yet.
   */
  public static ApiModule_RecoverCredentialsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_RecoverCredentialsApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if ApiModule.recoverCredentialsApi returns null, so a dependent
   * never receives null.
   */
  public static RecoverCredentialsApi recoverCredentialsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.recoverCredentialsApi(retrofit));
  }
}
