/*
 * Supplies FirebaseAnalytics by delegating to firebaseAnalytics on the stored FirebaseModule.
 * get() and the static firebaseAnalytics method share that single path.
 */
package it.eldato.app.data.repository.thirdParts.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseModule module;

  private FirebaseModule_FirebaseAnalyticsFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return firebaseAnalytics(module);
  }

  public static FirebaseModule_FirebaseAnalyticsFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics firebaseAnalytics(FirebaseModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.firebaseAnalytics());
  }
}
