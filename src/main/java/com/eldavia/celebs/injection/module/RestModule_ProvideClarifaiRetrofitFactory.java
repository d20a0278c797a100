/*
 * Builds the Retrofit bound under a @Named qualifier, as the qualifier metadata records, from a
 * RestModule plus providers of OkHttpClient and Gson. get() pulls one client and one Gson, in that
 * order. The static provideClarifaiRetrofit then passes both to the module and rejects a null
 * Retrofit.
 */
package com.eldavia.celebs.injection.module;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RestModule_ProvideClarifaiRetrofitFactory implements Factory<Retrofit> {
  private final RestModule module;

  /**
   * Held as a provider rather than a client so the client is resolved only when get() runs.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestModule_ProvideClarifaiRetrofitFactory(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the OkHttpClient provider is always asked
    // before the Gson provider.
    return provideClarifaiRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestModule_ProvideClarifaiRetrofitFactory create(RestModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RestModule_ProvideClarifaiRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideClarifaiRetrofit(RestModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideClarifaiRetrofit(okHttpClient, gson));
  }
}
