/*
 * Produces a ClarifaiService, bound under a @Named qualifier according to its metadata, by handing
 * a Retrofit from its provider to ServiceModule.provideClarifaiService. The static helper makes
 * that module call and throws NullPointerException if it yields null. The service therefore
 * depends on a Retrofit being available first.
 */
package com.eldavia.celebs.injection.module;

import com.eldavia.celebs.model.service.ClarifaiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ServiceModule_ProvideClarifaiServiceFactory implements Factory<ClarifaiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideClarifaiServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClarifaiService get() {
    // The Retrofit is fetched before the module runs, so an exception from the Retrofit provider
    // stops the call before the module is reached.
    return provideClarifaiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideClarifaiServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideClarifaiServiceFactory(module, retrofitProvider);
  }

  public static ClarifaiService provideClarifaiService(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideClarifaiService(retrofit));
  }
}
