/*
 * Backs the share screen. It loads a match for display and turns each button click into analytics
 * events plus one action value. It also exports a sticker view to a PNG file, which it hands to
 * Instagram, Snapchat or a generic share intent. Services are injected in init from the app's
 * injector, so they are set before any method runs. All Rx subscriptions are added to disposables
 * from BaseViewModel, and errors from both loading and sharing go to handleThrowable.
 */
package com.eldavia.celebs.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.eldavia.celebs.Celebs
import com.eldavia.celebs.abstraction.BaseViewModel
import com.eldavia.celebs.binding.ActionLiveData
import com.eldavia.celebs.binding.data.MatchBinding
import com.eldavia.celebs.managers.AdjustEventToken
import com.eldavia.celebs.managers.AdjustManager
import com.eldavia.celebs.model.event.AnalyticEvent
import com.eldavia.celebs.model.service.FirebaseAnalyticsService
import com.eldavia.celebs.model.service.InstagramService
import com.eldavia.celebs.model.service.RoomMatchService
import com.eldavia.celebs.model.service.SnapchatService
import com.eldavia.celebs.model.service.StickerService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ShareViewModel : BaseViewModel() {

    @Inject internal lateinit var firebaseAnalyticsService: FirebaseAnalyticsService
    @Inject internal lateinit var instagramService: InstagramService
    @Inject internal lateinit var roomMatchService: RoomMatchService
    @Inject internal lateinit var snapchatService: SnapchatService
    @Inject internal lateinit var stickerService: StickerService

    /**
     * Receives one ShareStickerAction per click handler, sent after that handler's tracking calls.
     */
    val action = ActionLiveData<ShareStickerAction>()
    /**
     * Holds the loaded match wrapped for data binding; only load sets it.
     */
    val matchBinding = MutableLiveData<MatchBinding>()

    init {
        // Runs during construction, so the lateinit services are assigned before load or
        // sendSticker can touch them.
        Celebs.get().injector.inject(this)
    }

    fun load(id: String, isPremium: Boolean) {
        // Wraps the match in a MatchBinding with the premium flag and a fixed true third argument,
        // then posts it on the main thread; on failure matchBinding keeps its previous value.
        roomMatchService.getMatchById(id)
            .map { MatchBinding(it, isPremium, true) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { handleThrowable(it) },
                onSuccess = { matchBinding.postValue(it) }
            )
            .addTo(disposables)
    }

    fun onCloseClick(view: View) {
        firebaseAnalyticsService.track(AnalyticEvent.CLOSE_BUTTON)
        action.send(ShareStickerAction.CLOSE)
    }

    fun onDownloadClick(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.DownloadPhoto)
        firebaseAnalyticsService.track(AnalyticEvent.SHARE_DOWNLOAD)
        action.send(ShareStickerAction.DOWNLOAD)
    }

    fun onInstagramClick(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.SocialShare)
        // Instagram and Snapchat clicks each send two Adjust events: the general SocialShare and
        // the platform-specific one.
        AdjustManager.sendEvent(view.context, AdjustEventToken.ShareInstagram)
        firebaseAnalyticsService.track(AnalyticEvent.INSTAGRAM_BUTTON)
        action.send(ShareStickerAction.SHARE_INSTAGRAM)
    }

    fun onSnapchatClick(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.SocialShare)
        AdjustManager.sendEvent(view.context, AdjustEventToken.ShareSnapchat)
        firebaseAnalyticsService.track(AnalyticEvent.SNAPCHAT_BUTTON)
        action.send(ShareStickerAction.SHARE_SNAPCHAT)
    }

    fun onTryAgainClick(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.RefreshPhoto)
        firebaseAnalyticsService.track(AnalyticEvent.SHARE_TRY_AGAIN)
        action.send(ShareStickerAction.TRY_AGAIN)
    }

    fun sendSticker(
        context: Context,
        screenSize: Point,
        sticker: View,
        social: SocialPlatform?
    ) {
        // Renders the sticker view to a bitmap, builds a custom sticker view from it and renders
        // that view too. Only the PNG save and what follows are moved to the io scheduler, and the
        // platform hand-off switches back to the main thread.
        stickerService
            .getContentBitmap(sticker)
            .map { stickerService.createCustomSticker(context, it) }
            .flatMap { customView -> stickerService.getContentBitmap(customView) }
            .observeOn(Schedulers.io())
            .flatMap { content ->
                stickerService
                    .saveBitmapTo(content, Bitmap.CompressFormat.PNG)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { file ->
                when (social) {
                    SocialPlatform.INSTAGRAM_STORY -> instagramService.sendSticker(file)
                    SocialPlatform.SNAPCHAT -> snapchatService.sendSticker(
                        screenSize,
                        file,
                        attachmentUrl = Uri.parse("https://celebsapp.page.link/store")
                    )
                    // A null platform falls back to the generic share intent with the saved file.
                    null -> stickerService.sendGenericShareIntent(file)
                }
            }
            .subscribeBy(
                onError = { handleThrowable(it) },
                onComplete = {}
            )
            .addTo(disposables)
    }
}
