/*
 * Hands Dagger a FirebaseStorage taken from FirebaseModule.provideFirebaseStorage(). The
 * instance's get() and the static provideFirebaseStorage share one path, which ends in a not-null
 * check that throws NullPointerException on a null return.
 */
package com.eldavia.celebs.injection.module;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseStorageFactory implements Factory<FirebaseStorage> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseStorageFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    // Nothing is stored between calls, so each get() returns whatever the module returns at that
    // time.
    return provideFirebaseStorage(module);
  }

  public static FirebaseModule_ProvideFirebaseStorageFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseStorageFactory(module);
  }

  public static FirebaseStorage provideFirebaseStorage(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseStorage());
  }
}
