/*
 * Declares the app's singleton-scoped Dagger graph, built from the six listed modules, with one
 * member-injection method per target. Each inject call fills the @Inject fields of the given
 * activity or view model, and each target must make that call itself. AppModule has a constructor
 * argument, so an instance of it must be passed to the component builder before build.
 */
package com.eldavia.celebs.injection.component

import com.eldavia.celebs.MainActivity
import com.eldavia.celebs.injection.module.AppModule
import com.eldavia.celebs.injection.module.FirebaseModule
import com.eldavia.celebs.injection.module.RestModule
import com.eldavia.celebs.injection.module.RoomModule
import com.eldavia.celebs.injection.module.ServiceModule
import com.eldavia.celebs.injection.module.SharedPreferencesModule
import com.eldavia.celebs.managers.inappnotification.InAppNotificationViewModel
import com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel
import com.eldavia.celebs.ui.home.HomeViewModel
import com.eldavia.celebs.ui.loading.LoadingViewModel
import com.eldavia.celebs.ui.login.LoginViewModel
import com.eldavia.celebs.ui.share.ShareViewModel
import com.eldavia.celebs.ui.splash.SplashViewModel
import com.eldavia.celebs.ui.subscription.SubscriptionViewModel

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [
    AppModule::class,
    FirebaseModule::class,
    RestModule::class,
    RoomModule::class,
    ServiceModule::class,
    SharedPreferencesModule::class
])
interface VmComponent {
    fun inject(mainActivity: MainActivity)
    fun inject(inAppNotificationViewModel: InAppNotificationViewModel)
    fun inject(doppelgangerViewModel: DoppelgangerViewModel)
    fun inject(homeViewModel: HomeViewModel)
    fun inject(loadingViewModel: LoadingViewModel)
    fun inject(loginViewModel: LoginViewModel)
    fun inject(shareViewModel: ShareViewModel)
    fun inject(splashViewModel: SplashViewModel)
    fun inject(subscriptionViewModel: SubscriptionViewModel)
}
