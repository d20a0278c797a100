/*
 * Binds each service interface to its Implem class as a singleton, wiring constructor arguments
 * from the component's other modules: Context from AppModule, the Clarifai Retrofit from
 * RestModule, FirebaseAnalytics from FirebaseModule, MatchDao from RoomModule and
 * SharedPreferences from another module in the component. The Instagram and Snapchat services
 * depend on the analytics service binding rather than on FirebaseAnalytics directly, so they share
 * one wrapper instance.
 */
package com.eldavia.celebs.injection.module

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavia.celebs.model.room.MatchDao
import com.eldavia.celebs.model.service.ClarifaiService
import com.eldavia.celebs.model.service.ClarifaiServiceImplem
import com.eldavia.celebs.model.service.FirebaseAnalyticsService
import com.eldavia.celebs.model.service.FirebaseAnalyticsServiceImplem
import com.eldavia.celebs.model.service.InstagramService
import com.eldavia.celebs.model.service.InstagramServiceImplem
import com.eldavia.celebs.model.service.LocalStorageService
import com.eldavia.celebs.model.service.LocalStorageServiceImplem
import com.eldavia.celebs.model.service.RoomMatchService
import com.eldavia.celebs.model.service.RoomMatchServiceImplem
import com.eldavia.celebs.model.service.SnapchatService
import com.eldavia.celebs.model.service.SnapchatServiceImplem
import com.eldavia.celebs.model.service.StickerService
import com.eldavia.celebs.model.service.StickerServiceImplem
import com.eldavia.celebs.tools.CelebPictureDownloader
import com.eldavia.celebs.tools.facescans.FaceScanManager

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ServiceModule {

    /**
     * The downloader and the face-scan manager are concrete classes built with the Context, with
     * no interface in front of them.
     */
    @Provides
    @Singleton
    fun provideCelebPictureDownloader(ctx: Context): CelebPictureDownloader {
        return CelebPictureDownloader(ctx)
    }

    @Provides
    @Singleton
    fun provideClarifaiService(@Named("Clarifai") retrofit: Retrofit): ClarifaiService {
        return ClarifaiServiceImplem(retrofit)
    }

    @Provides
    @Singleton
    fun provideFaceScanManager(ctx: Context): FaceScanManager {
        return FaceScanManager(ctx)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalyticsService(analytics: FirebaseAnalytics): FirebaseAnalyticsService {
        return FirebaseAnalyticsServiceImplem(analytics)
    }

    @Provides
    @Singleton
    fun provideInstagramService(context: Context, analytics: FirebaseAnalyticsService): InstagramService {
        return InstagramServiceImplem(context, analytics)
    }

    @Provides
    @Singleton
    fun provideLocalStorageService(sharedPreferences: SharedPreferences): LocalStorageService {
        return LocalStorageServiceImplem(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideRoomMatchService(matchDao: MatchDao): RoomMatchService {
        return RoomMatchServiceImplem(matchDao)
    }

    @Provides
    @Singleton
    fun provideSnapchatService(context: Context, analytics: FirebaseAnalyticsService): SnapchatService {
        return SnapchatServiceImplem(context, analytics)
    }

    @Provides
    @Singleton
    fun provideStickerService(context: Context): StickerService {
        return StickerServiceImplem(context)
    }

}
