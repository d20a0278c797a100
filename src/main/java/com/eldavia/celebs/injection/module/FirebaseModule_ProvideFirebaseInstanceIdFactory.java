/*
 * Supplies a FirebaseInstanceId to Dagger from the stored FirebaseModule through the static
 * provideFirebaseInstanceId, which both get() and direct callers use. It returns the module's
 * object unchanged and throws NullPointerException if the module gives null.
 */
package com.eldavia.celebs.injection.module;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseInstanceIdFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    return provideFirebaseInstanceId(module);
  }

  public static FirebaseModule_ProvideFirebaseInstanceIdFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseInstanceIdFactory(module);
  }

  /**
   * Static so that a module instance can be used without constructing this factory.
   */
  public static FirebaseInstanceId provideFirebaseInstanceId(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseInstanceId());
  }
}
