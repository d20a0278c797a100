/*
 * Supplies Gson to Dagger by calling RestModule.provideGson() on the held module. The call goes
 * through a static helper that both get() and direct callers use, and that helper throws
 * NullPointerException if the module returns null.
 */
package com.eldavia.celebs.injection.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideGsonFactory implements Factory<Gson> {
  private final RestModule module;

  public RestModule_ProvideGsonFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // No instance is kept here; each call asks the module again.
    return provideGson(module);
  }

  public static RestModule_ProvideGsonFactory create(RestModule module) {
    return new RestModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(RestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
