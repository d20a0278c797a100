/*
 * Fills the three dependency fields of a LoginViewModel through Dagger's MembersInjector contract.
 * These are the inherited analytics field, a FirebaseAnalyticsService field and a
 * LocalStorageService field. The providers are kept from construction, and each injectMembers call
 * reads every provider once and passes the value to a writer, base class first. The static writers
 * can also set one field on an existing instance.
 */
package com.eldavia.celebs.ui.login;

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
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  // This provider and the next share a type. Only their argument position decides which one feeds
  // the base-class field and which one feeds LoginViewModel's own field.
  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private final Provider<LocalStorageService> localStorageServiceProvider;

  public LoginViewModel_MembersInjector(Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<LocalStorageService> localStorageServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.localStorageServiceProvider = localStorageServiceProvider;
  }

  // Does the same as the constructor. Because the first two parameters have the same type, swapped
  // arguments compile silently.
  public static MembersInjector<LoginViewModel> create(
      Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<LocalStorageService> localStorageServiceProvider) {
    return new LoginViewModel_MembersInjector(analyticsProvider, firebaseAnalyticsServiceProvider, localStorageServiceProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The base-class analytics field is written before the Login fields. An exception from any
    // get() stops injection, leaving the fields already written set and the later ones unchanged.
    BaseViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseAnalyticsService(instance, firebaseAnalyticsServiceProvider.get());
    injectLocalStorageService(instance, localStorageServiceProvider.get());
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.login.LoginViewModel.firebaseAnalyticsService")
  public static void injectFirebaseAnalyticsService(LoginViewModel instance,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    // This plain field write requires the field to stay accessible within this package. A null
    // instance throws NullPointerException.
    instance.firebaseAnalyticsService = firebaseAnalyticsService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.login.LoginViewModel.localStorageService")
  public static void injectLocalStorageService(LoginViewModel instance,
      LocalStorageService localStorageService) {
    // The annotation above names this exact field, so renaming the field means updating both the
    // string and this assignment.
    instance.localStorageService = localStorageService;
  }
}
