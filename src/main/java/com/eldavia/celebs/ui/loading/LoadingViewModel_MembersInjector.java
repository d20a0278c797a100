/*
 * Fills five dependency fields of a LoadingViewModel through Dagger's MembersInjector contract.
 * These are the inherited analytics field plus the ClarifaiService, RoomMatchService,
 * FaceScanManager and CelebPictureDownloader fields. The constructor only stores the providers,
 * and nothing is fetched until injectMembers. That method calls get() on each provider once and
 * hands the value to the matching writer, with the base-class field handled by
 * BaseViewModel_MembersInjector. The public static writers let a caller set one field without
 * building an injector.
 */
package com.eldavia.celebs.ui.loading;

import com.eldavia.celebs.abstraction.BaseViewModel_MembersInjector;
import com.eldavia.celebs.model.service.ClarifaiService;
import com.eldavia.celebs.model.service.FirebaseAnalyticsService;
import com.eldavia.celebs.model.service.RoomMatchService;
import com.eldavia.celebs.tools.CelebPictureDownloader;
import com.eldavia.celebs.tools.facescans.FaceScanManager;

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
public final class LoadingViewModel_MembersInjector implements MembersInjector<LoadingViewModel> {
  private final Provider<FirebaseAnalyticsService> analyticsProvider;

  private final Provider<ClarifaiService> clarifaiServiceProvider;

  private final Provider<RoomMatchService> roomMatchServiceProvider;

  private final Provider<FaceScanManager> faceScanManagerProvider;

  private final Provider<CelebPictureDownloader> celebPictureDownloaderProvider;

  // Providers are stored without null checks. A null provider fails only later, with
  // NullPointerException, when injectMembers calls get() on it.
  public LoadingViewModel_MembersInjector(Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<ClarifaiService> clarifaiServiceProvider,
      Provider<RoomMatchService> roomMatchServiceProvider,
      Provider<FaceScanManager> faceScanManagerProvider,
      Provider<CelebPictureDownloader> celebPictureDownloaderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clarifaiServiceProvider = clarifaiServiceProvider;
    this.roomMatchServiceProvider = roomMatchServiceProvider;
    this.faceScanManagerProvider = faceScanManagerProvider;
    this.celebPictureDownloaderProvider = celebPictureDownloaderProvider;
  }

  // Does the same as the constructor. All five parameter types differ, so passing arguments in the
  // wrong order fails to compile instead of miswiring a field.
  public static MembersInjector<LoadingViewModel> create(
      Provider<FirebaseAnalyticsService> analyticsProvider,
      Provider<ClarifaiService> clarifaiServiceProvider,
      Provider<RoomMatchService> roomMatchServiceProvider,
      Provider<FaceScanManager> faceScanManagerProvider,
      Provider<CelebPictureDownloader> celebPictureDownloaderProvider) {
    return new LoadingViewModel_MembersInjector(analyticsProvider, clarifaiServiceProvider, roomMatchServiceProvider, faceScanManagerProvider, celebPictureDownloaderProvider);
  }

  @Override
  public void injectMembers(LoadingViewModel instance) {
    // The base-class field is set before the four LoadingViewModel fields. If, say,
    // faceScanManagerProvider.get() throws, the analytics, ClarifaiService and RoomMatchService
    // fields are already written and celebPictureDownloader keeps its previous value.
    BaseViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectClarifaiService(instance, clarifaiServiceProvider.get());
    injectRoomMatchService(instance, roomMatchServiceProvider.get());
    injectFaceScanManager(instance, faceScanManagerProvider.get());
    injectCelebPictureDownloader(instance, celebPictureDownloaderProvider.get());
  }

  // The annotation string names the exact field assigned below, so it must change together with
  // that field's name.
  @InjectedFieldSignature("com.eldavia.celebs.ui.loading.LoadingViewModel.clarifaiService")
  public static void injectClarifaiService(LoadingViewModel instance,
      ClarifaiService clarifaiService) {
    instance.clarifaiService = clarifaiService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.loading.LoadingViewModel.roomMatchService")
  public static void injectRoomMatchService(LoadingViewModel instance,
      RoomMatchService roomMatchService) {
    instance.roomMatchService = roomMatchService;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.loading.LoadingViewModel.faceScanManager")
  public static void injectFaceScanManager(LoadingViewModel instance,
      FaceScanManager faceScanManager) {
    // This is a direct assignment, so the field cannot be made private without breaking this
    // class.
    instance.faceScanManager = faceScanManager;
  }

  @InjectedFieldSignature("com.eldavia.celebs.ui.loading.LoadingViewModel.celebPictureDownloader")
  public static void injectCelebPictureDownloader(LoadingViewModel instance,
      CelebPictureDownloader celebPictureDownloader) {
    // Nothing is validated, so a null from the provider is stored as is.
    instance.celebPictureDownloader = celebPictureDownloader;
  }
}
