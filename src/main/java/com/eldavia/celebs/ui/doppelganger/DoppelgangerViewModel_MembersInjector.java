/*
 * Fills DoppelgangerViewModel's injected fields from two providers. injectMembers gets one value
 * from each provider per call and writes it into the instance. The analytics service goes through
 * BaseViewModel_MembersInjector, because that field belongs to the base class, and
 * roomMatchService is assigned directly.
 */
package com.eldavia.celebs.ui.doppelganger;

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
public final class DoppelgangerViewModel_MembersInjector implements MembersInjector<DoppelgangerViewModel> {
  // Read on every injectMembers call, so whether instances are shared depends on how this provider
  // is scoped.
  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  private final Provider<RoomMatchService> roomMatchServiceProvider;

  public DoppelgangerViewModel_MembersInjector(
      Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<RoomMatchService> roomMatchServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.roomMatchServiceProvider = roomMatchServiceProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<DoppelgangerViewModel> create(
      Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<RoomMatchService> roomMatchServiceProvider) {
    return new DoppelgangerViewModel_MembersInjector(analyticsProvider, roomMatchServiceProvider);
  }

  @Override
  public void injectMembers(DoppelgangerViewModel instance) {
    // The base-class field is set first, then roomMatchService.
    BaseViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Assigns the field directly, so the field cannot be private.
    injectRoomMatchService(instance, roomMatchServiceProvider.get());
  }

  // The annotation records which field this method sets.
  @InjectedFieldSignature("com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel.roomMatchService")
  public static void injectRoomMatchService(DoppelgangerViewModel instance,
      RoomMatchService roomMatchService) {
    instance.roomMatchService = roomMatchService;
  }
}
