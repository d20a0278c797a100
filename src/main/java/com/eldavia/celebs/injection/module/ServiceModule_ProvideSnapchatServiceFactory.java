/*
 * Turns a ServiceModule and two providers into SnapchatService values. The static provide method
 * calls the module's provideSnapchatService and rejects a null result. get feeds that method a
 * Context and then a FirebaseAnalyticsService, resolved in that order. create and the constructor
 * only store references, so no provider is touched until get runs.
 */
package com.eldavia.celebs.injection.module;

import android.content.Context;

import com.eldavia.celebs.model.service.FirebaseAnalyticsService;
import com.eldavia.celebs.model.service.SnapchatService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only metadata. Each get() resolves both providers and calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideSnapchatServiceFactory implements Factory<SnapchatService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  public ServiceModule_ProvideSnapchatServiceFactory(ServiceModule module,
      Provider<Context> contextProvider, Provider<FirebaseAnalyticsService> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SnapchatService get() {
    // Arguments are evaluated left to right, so the Context provider runs before the analytics
    // one; an exception from either stops the module call.
    return provideSnapchatService(module, contextProvider.get(), analyticsProvider.get());
  }

  public static ServiceModule_ProvideSnapchatServiceFactory create(ServiceModule module,
      Provider<Context> contextProvider, Provider<FirebaseAnalyticsService> analyticsProvider) {
    // Stores the arguments as given; a null provider surfaces only when get calls it.
    return new ServiceModule_ProvideSnapchatServiceFactory(module, contextProvider, analyticsProvider);
  }

  /**
   * A null service from the module throws NullPointerException.
   */
  public static SnapchatService provideSnapchatService(ServiceModule instance, Context context,
      FirebaseAnalyticsService analytics) {
    // The module's return value is passed through unchanged when non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSnapchatService(context, analytics));
  }
}
