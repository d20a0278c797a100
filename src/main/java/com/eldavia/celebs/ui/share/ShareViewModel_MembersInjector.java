/*
 * Fills six dependency fields of a ShareViewModel through Dagger's MembersInjector contract. These
 * are the inherited analytics field plus the FirebaseAnalyticsService, RoomMatchService,
 * StickerService, InstagramService and SnapchatService fields. The constructor only keeps the
 * providers. injectMembers then calls get() on each provider exactly once, in a fixed order, and
 * routes the value to a writer; the base-class field goes through BaseViewModel_MembersInjector
 * and the rest through the static methods here. Those methods are public so one field can be set
 * alone.
 */
package com.eldavia.celebs.ui.share;

import com.eldavia.celebs.abstraction.BaseViewModel_MembersInjector;
import com.eldavia.celebs.model.service.FirebaseAnalyticsService;
import com.eldavia.celebs.model.service.InstagramService;
import com.eldavia.celebs.model.service.RoomMatchService;
import com.eldavia.celebs.model.service.SnapchatService;
import com.eldavia.celebs.model.service.StickerService;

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
public final class ShareViewModel_MembersInjector implements MembersInjector<ShareViewModel> {
  // This provider has the same type as firebaseAnalyticsServiceProvider. It feeds the base-class
  // field, while the other feeds ShareViewModel's own field, and only their argument position
  // separates them.
  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private final Provider<RoomMatchService> roomMatchServiceProvider;

  private final Provider<StickerService> stickerServiceProvider;

  private final Provider<InstagramService> instagramServiceProvider;

  private final Provider<SnapchatService> snapchatServiceProvider;

  // No argument is checked for null. A null provider surfaces as NullPointerException only when
  // injectMembers reaches its get() call.
  public ShareViewModel_MembersInjector(Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<RoomMatchService> roomMatchServiceProvider,
      Provider<StickerService> stickerServiceProvider,
      Provider<InstagramService> instagramServiceProvider,
      Provider<SnapchatService> snapchatServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.roomMatchServiceProvider = roomMatchServiceProvider;
    this.stickerServiceProvider = stickerServiceProvider;
    this.instagramServiceProvider = instagramServiceProvider;
    this.snapchatServiceProvider = snapchatServiceProvider;
  }

  // Does the same as the constructor. The first two parameters share a type, so their order
  // matters even though a swap compiles.
  public static MembersInjector<ShareViewModel> create(
      Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<RoomMatchService> roomMatchServiceProvider,
      Provider<StickerService> stickerServiceProvider,
      Provider<InstagramService> instagramServiceProvider,
      Provider<SnapchatService> snapchatServiceProvider) {
    return new ShareViewModel_MembersInjector(analyticsProvider, firebaseAnalyticsServiceProvider, roomMatchServiceProvider, stickerServiceProvider, instagramServiceProvider, snapchatServiceProvider);
  }

  @Override
  public void injectMembers(ShareViewModel instance) {
    // The order is the base-class field, then FirebaseAnalyticsService, RoomMatchService,
    // StickerService, InstagramService and SnapchatService. If the fourth get() throws, for
    // example, three fields are already set and the last three keep their previous values.
    BaseViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFirebaseAnalyticsService(instance, firebaseAnalyticsServiceProvider.get());
    injectRoomMatchService(instance, roomMatchServiceProvider.get());
    injectStickerService(instance, stickerServiceProvider.get());
    injectInstagramService(instance, instagramServiceProvider.get());
    injectSnapchatService(instance, snapchatServiceProvider.get());
  }

  // The annotation string records the fully qualified field written below and must match it after
  // any rename.
  @InjectedFieldSignature("com.eldavia.celebs.ui.share.ShareViewModel.firebaseAnalyticsService")
  public static void injectFirebaseAnalyticsService(ShareViewModel instance,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    instance.firebaseAnalyticsService = firebaseAnalyticsService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.share.ShareViewModel.roomMatchService")
  public static void injectRoomMatchService(ShareViewModel instance,
      RoomMatchService roomMatchService) {
    instance.roomMatchService = roomMatchService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.share.ShareViewModel.stickerService")
  public static void injectStickerService(ShareViewModel instance,
      StickerService stickerService) {
    // This is a direct assignment with no validation, so a null from the provider is stored
    // unchanged.
    instance.stickerService = stickerService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.share.ShareViewModel.instagramService")
  public static void injectInstagramService(ShareViewModel instance,
      InstagramService instagramService) {
    instance.instagramService = instagramService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.share.ShareViewModel.snapchatService")
  public static void injectSnapchatService(ShareViewModel instance,
      SnapchatService snapchatService) {
    // Last write of injectMembers, reached only if every earlier get() returned normally.
    instance.snapchatService = snapchatService;
  }
}
