/*
 * Supplies FirebaseDynamicLinks to Dagger from the stored FirebaseModule and needs no other
 * dependency. get() forwards to the static provideFirebaseDynamicLinks, which calls the module and
 * throws NullPointerException when it returns null.
 */
package com.eldavia.celebs.injection.module;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseDynamicLinksFactory implements Factory<FirebaseDynamicLinks> {
  /**
   * Set once by the constructor and never replaced; a null module only fails later, when get()
   * calls through it.
   */
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseDynamicLinksFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDynamicLinks get() {
    return provideFirebaseDynamicLinks(module);
  }

  public static FirebaseModule_ProvideFirebaseDynamicLinksFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseDynamicLinksFactory(module);
  }

  public static FirebaseDynamicLinks provideFirebaseDynamicLinks(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDynamicLinks());
  }
}
