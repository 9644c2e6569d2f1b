/*
 * Supplies FirebaseRemoteConfig from the stored FirebaseModule. get() and the static
 * firebaseRemoteConfig method both end in the module's firebaseRemoteConfig call, so there is one
 * place where the object comes from.
 */
package it.eldato.app.data.repository.thirdParts.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final FirebaseModule module;

  private FirebaseModule_FirebaseRemoteConfigFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return firebaseRemoteConfig(module);
  }

  public static FirebaseModule_FirebaseRemoteConfigFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig firebaseRemoteConfig(FirebaseModule instance) {
    // If the module method returns null, this throws NullPointerException instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.firebaseRemoteConfig());
  }
}
