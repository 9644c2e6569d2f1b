/*
 * Assembles an ApplicationRepositoryImpl from app-wide objects: a coroutine scope, the application
 * Context, the application Lifecycle, Firebase messaging and analytics instances, and the Hilt
 * worker factory. create stores one provider per dependency without resolving any; get resolves
 * all six in constructor order and passes them to newInstance, which calls the constructor
 * directly.
 */
package it.eldato.app.data.repository.application;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApplicationRepositoryImpl_Factory implements Factory<ApplicationRepositoryImpl> {
  /**
   * The six provider fields line up positionally with the ApplicationRepositoryImpl constructor
   * parameters; changing that constructor requires matching changes in the fields, create, get and
   * newInstance.
   */
  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private ApplicationRepositoryImpl_Factory(Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<Context> appContextProvider, Provider<Lifecycle> appLifecycleProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.appContextProvider = appContextProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public ApplicationRepositoryImpl get() {
    // Resolution runs left to right, scope first and worker factory last; a throwing provider
    // stops the call before construction, and each successful call returns a new instance.
    return newInstance(appCoroutineScopeProvider.get(), appContextProvider.get(), appLifecycleProvider.get(), firebaseMessagingProvider.get(), firebaseAnalyticsProvider.get(), workerFactoryProvider.get());
  }

  public static ApplicationRepositoryImpl_Factory create(
      Provider<CoroutineScope> appCoroutineScopeProvider, Provider<Context> appContextProvider,
      Provider<Lifecycle> appLifecycleProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new ApplicationRepositoryImpl_Factory(appCoroutineScopeProvider, appContextProvider, appLifecycleProvider, firebaseMessagingProvider, firebaseAnalyticsProvider, workerFactoryProvider);
  }

  public static ApplicationRepositoryImpl newInstance(CoroutineScope appCoroutineScope,
      Context appContext, Lifecycle appLifecycle, FirebaseMessaging firebaseMessaging,
      FirebaseAnalytics firebaseAnalytics, HiltWorkerFactory workerFactory) {
    // No null check is made on the arguments or the result; values pass through to the constructor
    // as given.
    return new ApplicationRepositoryImpl(appCoroutineScope, appContext, appLifecycle, firebaseMessaging, firebaseAnalytics, workerFactory);
  }
}
