/*
 * Produces the app's FirebaseAnalyticsService for Dagger by giving a FirebaseAnalytics, taken from
 * its provider, to ServiceModule.provideFirebaseAnalyticsService. The static helper makes that
 * call and throws NullPointerException if the module returns null. Its FirebaseAnalytics input has
 * the same type that FirebaseModule_ProvideFirebaseAnalyticsFactory produces from a Context.
 */
package com.eldavia.celebs.injection.module;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldavia.celebs.model.service.FirebaseAnalyticsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideFirebaseAnalyticsServiceFactory implements Factory<FirebaseAnalyticsService> {
  private final ServiceModule module;

  /**
   * Resolved only when get() runs, so building this factory does not request an analytics
   * instance.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ServiceModule_ProvideFirebaseAnalyticsServiceFactory(ServiceModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsService get() {
    return provideFirebaseAnalyticsService(module, firebaseAnalyticsProvider.get());
  }

  public static ServiceModule_ProvideFirebaseAnalyticsServiceFactory create(ServiceModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ServiceModule_ProvideFirebaseAnalyticsServiceFactory(module, firebaseAnalyticsProvider);
  }

  public static FirebaseAnalyticsService provideFirebaseAnalyticsService(ServiceModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsService(firebaseAnalytics));
  }
}
