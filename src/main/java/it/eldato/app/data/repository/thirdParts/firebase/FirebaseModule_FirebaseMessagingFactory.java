/*
 * Supplies FirebaseMessaging through the stored FirebaseModule. get() forwards to the static
 * firebaseMessaging method, which calls the module's method of the same name.
 */
package it.eldato.app.data.repository.thirdParts.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_FirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  private final FirebaseModule module;

  private FirebaseModule_FirebaseMessagingFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return firebaseMessaging(module);
  }

  public static FirebaseModule_FirebaseMessagingFactory create(FirebaseModule module) {
    return new FirebaseModule_FirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging firebaseMessaging(FirebaseModule instance) {
    // A null from the module method is turned into a NullPointerException here, so a non-null
    // result is guaranteed.
    return Preconditions.checkNotNullFromProvides(instance.firebaseMessaging());
  }
}
