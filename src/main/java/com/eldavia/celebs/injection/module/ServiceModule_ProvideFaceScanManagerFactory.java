/*
 * Supplies a FaceScanManager to Dagger from a ServiceModule and a Context provider. get() resolves
 * a Context and passes it to the static provideFaceScanManager, which calls the module and rejects
 * a null manager with a NullPointerException. The static form takes a Context that is already
 * resolved.
 */
package com.eldavia.celebs.injection.module;

import android.content.Context;

import com.eldavia.celebs.tools.facescans.FaceScanManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideFaceScanManagerFactory implements Factory<FaceScanManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideFaceScanManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FaceScanManager get() {
    // Nothing is cached, so two calls produce two module invocations, each with a freshly
    // requested Context.
    return provideFaceScanManager(module, contextProvider.get());
  }

  public static ServiceModule_ProvideFaceScanManagerFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideFaceScanManagerFactory(module, contextProvider);
  }

  public static FaceScanManager provideFaceScanManager(ServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaceScanManager(context));
  }
}
