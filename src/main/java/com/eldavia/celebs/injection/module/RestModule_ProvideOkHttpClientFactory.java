/*
 * Provides the OkHttpClient binding to Dagger by delegating to RestModule.provideOkHttpClient().
 * The static helper returns the module's client as it is and throws NullPointerException on null.
 */
package com.eldavia.celebs.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestModule module;

  public RestModule_ProvideOkHttpClientFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call reaches the module afresh, so whether callers share one client depends on whatever
    // wraps this factory, not on this class.
    return provideOkHttpClient(module);
  }

  public static RestModule_ProvideOkHttpClientFactory create(RestModule module) {
    return new RestModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(RestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
