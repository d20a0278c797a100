/*
 * Turns a bitmap into a sticker view, renders views back into bitmaps, saves bitmaps to files and
 * shares those files through a system chooser. getContentBitmap needs a view that is already
 * measured and laid out, such as one from createCustomSticker. Its bitmap can then go to
 * saveBitmapTo, whose file can in turn go to sendGenericShareIntent. View drawing and activity
 * starts run on the main thread and file saving on the IO scheduler, and each returned Rx source
 * is cached so its work runs once.
 */
package com.eldavia.celebs.model.service

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.snapchat.kit.sdk.util.SnapUtils
import com.eldavia.celebs.R
import com.eldavia.celebs.extension.startActivityIfResolve
import com.eldavia.celebs.tools.AssetHelper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class StickerServiceImplem(private val context: Context) : StickerService {
    /**
     * Inflation uses the context passed here, not the one held by the class.
     */
    override fun createCustomSticker(context: Context, bitmap: Bitmap): View {
        val customView =
            LayoutInflater.from(context).inflate(R.layout.socialnetwork_sticker, null, false)
        customView.findViewById<ImageView>(R.id.match_card_container).setImageBitmap(bitmap)
        // A zero UNSPECIFIED spec lets the layout take its own desired size; measuring and laying
        // out by hand gives this detached view the real width and height that getContentBitmap
        // reads.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        customView.measure(unspecified, unspecified)
        customView.layout(
            0, 0, customView.measuredWidth, customView.measuredHeight
        )
        return customView
    }

    override fun getContentBitmap(sticker: View): Single<Bitmap> {
        // Drawn on the main thread, which owns the views; the card on the share screen is one.
        return Single.fromCallable {
            // The bitmap takes the view's laid-out size; a view with zero width or height makes
            // createBitmap throw, and the Single then ends in that error.
            val bitmap = Bitmap.createBitmap(
                sticker.width,
                sticker.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(
                ContextCompat.getColor(context, R.color.transparent)
            )
            sticker.draw(canvas)
            bitmap
        }.subscribeOn(AndroidSchedulers.mainThread())
            .cache()
    }

    override fun saveBitmapTo(bitmap: Bitmap, format: Bitmap.CompressFormat): Single<File> {
        return Single.fromCallable {
            AssetHelper.saveBitmapTo(context, bitmap, format)
        }.subscribeOn(Schedulers.io())
            .cache()
    }

    override fun sendGenericShareIntent(stickerFile: File): Completable {
        return Completable.fromAction {
            // Other apps receive this file provider uri rather than the raw file path, so read
            // access is granted to them below.
            val uri = SnapUtils.getFileProviderUri(context, stickerFile)

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            val resInfoList =
                context.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

            // Every activity able to handle the share intent gets read access, since the user may
            // pick any of them in the chooser.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            Intent.createChooser(shareIntent, null).apply {
                // NEW_TASK is required when the held context is not an Activity, as with an
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivityIfResolve(this)
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .cache()
    }
}
