/*
 * Builds and wires a Dagger object graph that gives the app's view models and main activity their
 * services for analytics, local preferences, a Room match store, a Clarifai REST client, face
 * scanning, picture downloading and sharing. Callers get a Builder, pass an AppModule (the only
 * required module) and call build, which creates VmComponentImpl. Its constructor wraps each
 * module binding in a memoizing provider, and each dependent provider receives the providers it
 * needs. Every service is therefore built lazily on first request and reused for the component's
 * lifetime. Each inject call pulls those cached instances and writes them into the target object's
 * fields.
 */
package com.eldavia.celebs.injection.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.eldavia.celebs.MainActivity;
import com.eldavia.celebs.MainActivity_MembersInjector;
import com.eldavia.celebs.abstraction.BaseViewModel_MembersInjector;
import com.eldavia.celebs.injection.module.AppModule;
import com.eldavia.celebs.injection.module.AppModule_ProvideContextFactory;
import com.eldavia.celebs.injection.module.FirebaseModule;
import com.eldavia.celebs.injection.module.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import com.eldavia.celebs.injection.module.RestModule;
import com.eldavia.celebs.injection.module.RestModule_ProvideClarifaiRetrofitFactory;
import com.eldavia.celebs.injection.module.RestModule_ProvideGsonFactory;
import com.eldavia.celebs.injection.module.RestModule_ProvideOkHttpClientFactory;
import com.eldavia.celebs.injection.module.RoomModule;
import com.eldavia.celebs.injection.module.RoomModule_ProvideCelebDatabaseFactory;
import com.eldavia.celebs.injection.module.RoomModule_ProvideContentDaoFactory;
import com.eldavia.celebs.injection.module.ServiceModule;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideCelebPictureDownloaderFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideClarifaiServiceFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideFaceScanManagerFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideFirebaseAnalyticsServiceFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideInstagramServiceFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideLocalStorageServiceFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideRoomMatchServiceFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideSnapchatServiceFactory;
import com.eldavia.celebs.injection.module.ServiceModule_ProvideStickerServiceFactory;
import com.eldavia.celebs.injection.module.SharedPreferencesModule;
import com.eldavia.celebs.injection.module.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.eldavia.celebs.managers.inappnotification.InAppNotificationViewModel;
import com.eldavia.celebs.model.room.CelebDatabase;
import com.eldavia.celebs.model.room.MatchDao;
import com.eldavia.celebs.model.service.ClarifaiService;
import com.eldavia.celebs.model.service.FirebaseAnalyticsService;
import com.eldavia.celebs.model.service.InstagramService;
import com.eldavia.celebs.model.service.LocalStorageService;
import com.eldavia.celebs.model.service.RoomMatchService;
import com.eldavia.celebs.model.service.SnapchatService;
import com.eldavia.celebs.model.service.StickerService;
import com.eldavia.celebs.tools.CelebPictureDownloader;
import com.eldavia.celebs.tools.facescans.FaceScanManager;
import com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel;
import com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel_MembersInjector;
import com.eldavia.celebs.ui.home.HomeViewModel;
import com.eldavia.celebs.ui.home.HomeViewModel_MembersInjector;
import com.eldavia.celebs.ui.loading.LoadingViewModel;
import com.eldavia.celebs.ui.loading.LoadingViewModel_MembersInjector;
import com.eldavia.celebs.ui.login.LoginViewModel;
import com.eldavia.celebs.ui.login.LoginViewModel_MembersInjector;
import com.eldavia.celebs.ui.share.ShareViewModel;
import com.eldavia.celebs.ui.share.ShareViewModel_MembersInjector;
import com.eldavia.celebs.ui.splash.SplashViewModel;
import com.eldavia.celebs.ui.splash.SplashViewModel_MembersInjector;
import com.eldavia.celebs.ui.subscription.SubscriptionViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The outer class holds no state and cannot be instantiated, so all access goes through builder().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVmComponent {
  private DaggerVmComponent() {
  }

  // Returns a fresh Builder on each call, so components built from separate builders share no
  // cached instances, even when they use the same modules.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before build. Every setter rejects null and returns the same builder
  // for chaining. A later call for the same module replaces the earlier one.
  public static final class Builder {
    private AppModule appModule;

    private FirebaseModule firebaseModule;

    private RestModule restModule;

    private RoomModule roomModule;

    private ServiceModule serviceModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private Builder() {
    }

    /**
     * Preconditions throws NullPointerException on null here, so a null module is refused at once
     * instead of being replaced by a default in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    /**
     * Fills in and checks the modules, then constructs the component. Calling build twice yields
     * two independent components with separate caches.
     */
    public VmComponent build() {
      // AppModule has no default, so leaving it out makes build throw IllegalStateException. It is
      // the source of the Context provider that most other providers depend on.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The other five modules fall back to their no-argument constructors when they are not
      // supplied. Callers only set them to substitute their own instances.
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      // The modules are passed on only to seed the providers. After this the builder is not
      // consulted again.
      return new VmComponentImpl(appModule, firebaseModule, restModule, roomModule, serviceModule, sharedPreferencesModule);
    }
  }

  // Holds one provider per binding, all created once in the constructor. Every inject method reads
  // from these fields, so they are the full set of objects this component can hand out and share.
  private static final class VmComponentImpl implements VmComponent {
    private final VmComponentImpl vmComponentImpl = this;

    /**
     * Each provider field below holds a DoubleCheck wrapper, so its get() returns the same
     * instance on every call after the first.
     */
    private Provider<Context> provideContextProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<FirebaseAnalyticsService> provideFirebaseAnalyticsServiceProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<LocalStorageService> provideLocalStorageServiceProvider;

    private Provider<CelebDatabase> provideCelebDatabaseProvider;

    private Provider<MatchDao> provideContentDaoProvider;

    private Provider<RoomMatchService> provideRoomMatchServiceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideClarifaiRetrofitProvider;

    private Provider<ClarifaiService> provideClarifaiServiceProvider;

    private Provider<FaceScanManager> provideFaceScanManagerProvider;

    private Provider<CelebPictureDownloader> provideCelebPictureDownloaderProvider;

    private Provider<StickerService> provideStickerServiceProvider;

    private Provider<InstagramService> provideInstagramServiceProvider;

    private Provider<SnapchatService> provideSnapchatServiceProvider;

    /**
     * Construction only wires providers. No service object is created until an inject method calls
     * get().
     */
    private VmComponentImpl(AppModule appModuleParam, FirebaseModule firebaseModuleParam,
        RestModule restModuleParam, RoomModule roomModuleParam, ServiceModule serviceModuleParam,
        SharedPreferencesModule sharedPreferencesModuleParam) {

      initialize(appModuleParam, firebaseModuleParam, restModuleParam, roomModuleParam, serviceModuleParam, sharedPreferencesModuleParam);

    }

    /**
     * Assignment order matters because each factory captures the provider references it receives
     * at create time. A provider must be assigned before any line that passes it on, or the
     * dependent factory would capture null. For example, the Context provider is set first because
     * six later factories take it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final FirebaseModule firebaseModuleParam,
        final RestModule restModuleParam, final RoomModule roomModuleParam,
        final ServiceModule serviceModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam) {
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
      // DoubleCheck makes the FirebaseAnalytics instance get created once, thread-safely, on the
      // first get(), and cached afterwards.
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(FirebaseModule_ProvideFirebaseAnalyticsFactory.create(firebaseModuleParam, provideContextProvider));
      this.provideFirebaseAnalyticsServiceProvider = DoubleCheck.provider(ServiceModule_ProvideFirebaseAnalyticsServiceFactory.create(serviceModuleParam, provideFirebaseAnalyticsProvider));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideContextProvider));
      this.provideLocalStorageServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLocalStorageServiceFactory.create(serviceModuleParam, provideSharedPreferencesProvider));
      // The database and the DAO are both memoized. The DAO is therefore derived from the single
      // database instance, and RoomMatchService on the next lines always sees that same DAO.
      this.provideCelebDatabaseProvider = DoubleCheck.provider(RoomModule_ProvideCelebDatabaseFactory.create(roomModuleParam, provideContextProvider));
      this.provideContentDaoProvider = DoubleCheck.provider(RoomModule_ProvideContentDaoFactory.create(roomModuleParam, provideCelebDatabaseProvider));
      this.provideRoomMatchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideRoomMatchServiceFactory.create(serviceModuleParam, provideContentDaoProvider));
      // OkHttpClient and Gson take only the module and have no upstream providers. They are set
      // just ahead of the Retrofit provider that consumes both.
      this.provideOkHttpClientProvider = DoubleCheck.provider(RestModule_ProvideOkHttpClientFactory.create(restModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(RestModule_ProvideGsonFactory.create(restModuleParam));
      // The first request for ClarifaiService triggers a chain: it builds Retrofit, which builds
      // OkHttpClient and Gson. All four are cached afterwards.
      this.provideClarifaiRetrofitProvider = DoubleCheck.provider(RestModule_ProvideClarifaiRetrofitFactory.create(restModuleParam, provideOkHttpClientProvider, provideGsonProvider));
      this.provideClarifaiServiceProvider = DoubleCheck.provider(ServiceModule_ProvideClarifaiServiceFactory.create(serviceModuleParam, provideClarifaiRetrofitProvider));
      this.provideFaceScanManagerProvider = DoubleCheck.provider(ServiceModule_ProvideFaceScanManagerFactory.create(serviceModuleParam, provideContextProvider));
      this.provideCelebPictureDownloaderProvider = DoubleCheck.provider(ServiceModule_ProvideCelebPictureDownloaderFactory.create(serviceModuleParam, provideContextProvider));
      this.provideStickerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStickerServiceFactory.create(serviceModuleParam, provideContextProvider));
      // The Instagram and Snapchat services both take the analytics service provider. They
      // therefore share the same FirebaseAnalyticsService instance that the view models receive.
      this.provideInstagramServiceProvider = DoubleCheck.provider(ServiceModule_ProvideInstagramServiceFactory.create(serviceModuleParam, provideContextProvider, provideFirebaseAnalyticsServiceProvider));
      this.provideSnapchatServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSnapchatServiceFactory.create(serviceModuleParam, provideContextProvider, provideFirebaseAnalyticsServiceProvider));
    }

    /**
     * Each public inject overload delegates to a private helper. The helper mutates the passed
     * object in place, and its return value is discarded.
     */
    @Override
    public void inject(SplashViewModel viewModel) {
      injectSplashViewModel(viewModel);
    }

    @Override
    public void inject(InAppNotificationViewModel viewModel) {
      injectInAppNotificationViewModel(viewModel);
    }

    @Override
    public void inject(LoginViewModel viewModel) {
      injectLoginViewModel(viewModel);
    }

    @Override
    public void inject(HomeViewModel viewModel) {
      injectHomeViewModel(viewModel);
    }

    @Override
    public void inject(LoadingViewModel viewModel) {
      injectLoadingViewModel(viewModel);
    }

    /**
     * MainActivity is the only target here that gets no BaseViewModel analytics field.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(ShareViewModel viewModel) {
      injectShareViewModel(viewModel);
    }

    @Override
    public void inject(DoppelgangerViewModel viewModel) {
      injectDoppelgangerViewModel(viewModel);
    }

    @Override
    public void inject(SubscriptionViewModel viewModel) {
      injectSubscriptionViewModel(viewModel);
    }

    /**
     * In every view model helper, base-class fields are set before subclass fields.
     */
    @CanIgnoreReturnValue
    private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
      // get() here and in the other helpers builds the service only on its first call anywhere in
      // this component. For example, injecting SplashViewModel after LoginViewModel reuses the
      // same LocalStorageService and analytics objects instead of creating new ones.
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      SplashViewModel_MembersInjector.injectLocalStorageService(instance, provideLocalStorageServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InAppNotificationViewModel injectInAppNotificationViewModel(
        InAppNotificationViewModel instance) {
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      // LoginViewModel receives the analytics service twice: once into its inherited field and
      // once into its own. Because the provider is memoized, both fields refer to the same object.
      LoginViewModel_MembersInjector.injectFirebaseAnalyticsService(instance, provideFirebaseAnalyticsServiceProvider.get());
      LoginViewModel_MembersInjector.injectLocalStorageService(instance, provideLocalStorageServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      HomeViewModel_MembersInjector.injectFirebaseAnalyticsService(instance, provideFirebaseAnalyticsServiceProvider.get());
      HomeViewModel_MembersInjector.injectRoomMatchService(instance, provideRoomMatchServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoadingViewModel injectLoadingViewModel(LoadingViewModel instance) {
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      // If nothing requested these earlier, injecting LoadingViewModel is what first builds the
      // Clarifai network chain, the Room database chain, the FaceScanManager and the picture
      // downloader.
      LoadingViewModel_MembersInjector.injectClarifaiService(instance, provideClarifaiServiceProvider.get());
      LoadingViewModel_MembersInjector.injectRoomMatchService(instance, provideRoomMatchServiceProvider.get());
      LoadingViewModel_MembersInjector.injectFaceScanManager(instance, provideFaceScanManagerProvider.get());
      LoadingViewModel_MembersInjector.injectCelebPictureDownloader(instance, provideCelebPictureDownloaderProvider.get());
      return instance;
    }

    /**
     * When both targets are injected by the same component, this FaceScanManager is the same
     * instance given to LoadingViewModel. Any state it holds is therefore shared between the
     * activity and that view model.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectFaceScanManager(instance, provideFaceScanManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ShareViewModel injectShareViewModel(ShareViewModel instance) {
      // ShareViewModel gets the analytics service into both its inherited field and its own, and
      // as with the other view models both are the same cached instance.
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      ShareViewModel_MembersInjector.injectFirebaseAnalyticsService(instance, provideFirebaseAnalyticsServiceProvider.get());
      ShareViewModel_MembersInjector.injectRoomMatchService(instance, provideRoomMatchServiceProvider.get());
      ShareViewModel_MembersInjector.injectStickerService(instance, provideStickerServiceProvider.get());
      // The Instagram service is built on its first get() from the already cached Context and
      // analytics providers.
      ShareViewModel_MembersInjector.injectInstagramService(instance, provideInstagramServiceProvider.get());
      ShareViewModel_MembersInjector.injectSnapchatService(instance, provideSnapchatServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DoppelgangerViewModel injectDoppelgangerViewModel(DoppelgangerViewModel instance) {
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      DoppelgangerViewModel_MembersInjector.injectRoomMatchService(instance, provideRoomMatchServiceProvider.get());
      return instance;
    }

    /**
     * SubscriptionViewModel, like InAppNotificationViewModel, only receives the base analytics
     * field. Injecting it triggers no provider except the analytics chain.
     */
    @CanIgnoreReturnValue
    private SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel instance) {
      BaseViewModel_MembersInjector.injectAnalytics(instance, provideFirebaseAnalyticsServiceProvider.get());
      return instance;
    }
  }
}
