/*
 * Checks the Snapchat login state and sends a sticker file to the Snapchat camera through the Snap
 * Creative Kit. The login check runs on the IO scheduler, while sending builds live-camera content
 * on the main thread, with the sticker sized from the screen and margin, and passes it to the
 * Creative Kit API. Each returned Rx source is cached, so subscribing again replays its outcome
 * instead of repeating the work.
 */
package com.eldavia.celebs.model.service

import android.content.Context
import android.graphics.Point
import android.net.Uri
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.SnapLogin
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent
import com.eldavia.celebs.tools.DensityHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SnapchatServiceImplem(private val context: Context, private val analytics: FirebaseAnalyticsService) : SnapchatService {


    companion object {
        private const val QUERY = "{me{bitmoji{avatar},displayName,externalId}}"
    }

    override fun isUserLoggedIn(): Single<Boolean> {
        return Single.fromCallable {
            SnapLogin.isUserLoggedIn(context)
        }.subscribeOn(Schedulers.io())
            .cache()

    }

    override fun sendSticker(screenSize: Point, stickerFile: File, marginInDp: Float, attachmentUrl:Uri?): Completable {
        return Completable
            .fromAction {
                val content = SnapLiveCameraContent()
                val mediaFactory =
                    SnapCreative.getMediaFactory(context)
                val snapCreativeKitApi =
                    SnapCreative.getApi(context)

                val snapStickerInstance =
                    mediaFactory.getSnapStickerFromFile(stickerFile)

                //Overlay center the image and scale
                val margin = DensityHelper.convertDpToPixel(marginInDp * 2, context)
                // The width is the screen width minus the converted doubled margin, one margin for
                // each side, while the height is the full screen height.
                snapStickerInstance.width = screenSize.x - margin
                snapStickerInstance.height = screenSize.y.toFloat()
                // Positions of 0.5 on both axes put the sticker at the centre of the frame.
                snapStickerInstance.posX = 0.5f
                snapStickerInstance.posY = 0.5f

                content.snapSticker = snapStickerInstance

                // The attachment URL is only set when one is given; otherwise the content carries
                // no link.
                attachmentUrl?.let {
                    content.setAttachmentUrl(it.toString())
                }

                snapCreativeKitApi.send(content)
            }.subscribeOn(AndroidSchedulers.mainThread())
            .cache()
    }
}
