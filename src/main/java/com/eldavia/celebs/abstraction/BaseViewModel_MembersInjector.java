/*
 * Sets the analytics field of a BaseViewModel from a Provider of FirebaseAnalyticsService,
 * following Dagger's MembersInjector contract. The constructor or create captures the provider.
 * injectMembers then asks the provider for a service and hands the instance and the service to the
 * static injectAnalytics, which does the field write.
 */
package com.eldavia.celebs.abstraction;

import com.eldavia.celebs.model.service.FirebaseAnalyticsService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  public BaseViewModel_MembersInjector(Provider<FirebaseAnalyticsService> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<FirebaseAnalyticsService> analyticsProvider) {
    return new BaseViewModel_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // The provider is queried once per injectMembers call, so each injected instance gets whatever
    // the provider returns at that moment.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.eldavia.celebs.abstraction.BaseViewModel.analytics")
  public static void injectAnalytics(BaseViewModel instance,
      FirebaseAnalyticsService analytics) {
    instance.analytics = analytics;
  }
}
