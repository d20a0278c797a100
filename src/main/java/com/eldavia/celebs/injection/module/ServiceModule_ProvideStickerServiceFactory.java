/*
 * Turns a ServiceModule and a Context provider into StickerService values. get resolves the
 * Context and hands it to the static provide method. That method calls the module's
 * provideStickerService and rejects a null return. Construction only stores the references, so the
 * provider is first used when get runs.
 */
package com.eldavia.celebs.injection.module;

import android.content.Context;

import com.eldavia.celebs.model.service.StickerService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata. Each get() calls provideStickerService with a freshly resolved
 * Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideStickerServiceFactory implements Factory<StickerService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideStickerServiceFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StickerService get() {
    // An exception from the Context provider propagates before the module is called.
    return provideStickerService(module, contextProvider.get());
  }

  public static ServiceModule_ProvideStickerServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    // Stores the arguments as given; a null provider surfaces only when get calls it.
    return new ServiceModule_ProvideStickerServiceFactory(module, contextProvider);
  }

  /**
   * A null service from the module throws NullPointerException.
   */
  public static StickerService provideStickerService(ServiceModule instance, Context context) {
    // The module's return value is passed through unchanged when non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideStickerService(context));
  }
}
