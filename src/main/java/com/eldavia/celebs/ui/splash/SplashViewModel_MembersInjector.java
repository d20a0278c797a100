/*
 * Fills the two dependency fields of a SplashViewModel through Dagger's MembersInjector contract.
 * These are the inherited analytics field and a LocalStorageService field. The constructor stores
 * both providers, and injectMembers reads each once, writing the base-class field through
 * BaseViewModel_MembersInjector and then the local-storage field through the static writer below.
 */
package com.eldavia.celebs.ui.splash;

import com.eldavia.celebs.abstraction.BaseViewModel_MembersInjector;
import com.eldavia.celebs.model.service.FirebaseAnalyticsService;
import com.eldavia.celebs.model.service.LocalStorageService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  // Providers are stored without null checks. A null one fails with NullPointerException only when
  // get() is called during injection.
  private final Provider<LocalStorageService> localStorageServiceProvider;

  public SplashViewModel_MembersInjector(Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<LocalStorageService> localStorageServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localStorageServiceProvider = localStorageServiceProvider;
  }

  public static MembersInjector<SplashViewModel> create(
      Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<LocalStorageService> localStorageServiceProvider) {
    return new SplashViewModel_MembersInjector(analyticsProvider, localStorageServiceProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    // The base-class field is written first. If analyticsProvider.get() throws,
    // localStorageService is not touched.
    BaseViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectLocalStorageService(instance, localStorageServiceProvider.get());
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.splash.SplashViewModel.localStorageService")
  public static void injectLocalStorageService(SplashViewModel instance,
      LocalStorageService localStorageService) {
    // This direct field write needs the field to stay visible to this package. A null instance
    // throws NullPointerException.
    instance.localStorageService = localStorageService;
  }
}
