/*
 * Gives Dagger a FirebaseFirestore by calling provideFirebaseFirestore() on the held
 * FirebaseModule, with no other inputs. A null return is rejected with a NullPointerException by
 * the static helper, which both get() and outside callers use.
 */
package com.eldavia.celebs.injection.module;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseFirestoreFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore(module);
  }

  /**
   * Only wraps the module in a new factory; it does not check the module for null.
   */
  public static FirebaseModule_ProvideFirebaseFirestoreFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseFirestoreFactory(module);
  }

  public static FirebaseFirestore provideFirebaseFirestore(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseFirestore());
  }
}
