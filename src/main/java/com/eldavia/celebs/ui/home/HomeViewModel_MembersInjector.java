/*
 * Fills the dependency fields of a HomeViewModel through Dagger's MembersInjector contract. The
 * constructor only stores three providers. Each injectMembers call pulls one value from each
 * provider and writes it into the target: the inherited analytics field goes through the base
 * view-model injector, and the FirebaseAnalyticsService and RoomMatchService fields go through the
 * static writers below. Those writers are public, so a single field can also be set on an existing
 * instance.
 */
package com.eldavia.celebs.ui.home;

import com.eldavia.celebs.abstraction.BaseViewModel_MembersInjector;
import com.eldavia.celebs.model.service.FirebaseAnalyticsService;
import com.eldavia.celebs.model.service.RoomMatchService;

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
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  // Feeds the inherited analytics field. It has the same type as firebaseAnalyticsServiceProvider,
  // so the two are told apart only by their position in the constructor and create arguments, and
  // swapping them would still compile.
  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private final Provider<RoomMatchService> roomMatchServiceProvider;

  public HomeViewModel_MembersInjector(Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<RoomMatchService> roomMatchServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.roomMatchServiceProvider = roomMatchServiceProvider;
  }

  // Does the same as the constructor; it adds no checks or caching.
  public static MembersInjector<HomeViewModel> create(
      Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<RoomMatchService> roomMatchServiceProvider) {
    return new HomeViewModel_MembersInjector(analyticsProvider, firebaseAnalyticsServiceProvider, roomMatchServiceProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // The inherited field is written first, then the Home fields in this order. Each get() runs
    // once per call, and if one throws, the fields already written keep their new values while
    // later ones are left untouched.
    BaseViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseAnalyticsService(instance, firebaseAnalyticsServiceProvider.get());
    injectRoomMatchService(instance, roomMatchServiceProvider.get());
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.home.HomeViewModel.firebaseAnalyticsService")
  public static void injectFirebaseAnalyticsService(HomeViewModel instance,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    // This is a plain field write, so the field must stay visible to this package. A null instance
    // throws NullPointerException here.
    instance.firebaseAnalyticsService = firebaseAnalyticsService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.home.HomeViewModel.roomMatchService")
  public static void injectRoomMatchService(HomeViewModel instance,
      RoomMatchService roomMatchService) {
    instance.roomMatchService = roomMatchService;
  }
}
