/*
 * Provides FirebaseFunctions to Dagger by delegating to FirebaseModule.provideFirebaseFunctions().
 * get() passes the held module to the static provider method, which returns the module's result or
 * throws NullPointerException if that result is null.
 */
package com.eldavia.celebs.injection.module;

import com.google.firebase.functions.FirebaseFunctions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseFunctionsFactory implements Factory<FirebaseFunctions> {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseFunctionsFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFunctions get() {
    // Each call invokes the module again; the single-instance scope recorded above is not enforced
    // inside this class.
    return provideFirebaseFunctions(module);
  }

  public static FirebaseModule_ProvideFirebaseFunctionsFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseFunctionsFactory(module);
  }

  public static FirebaseFunctions provideFirebaseFunctions(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseFunctions());
  }
}
