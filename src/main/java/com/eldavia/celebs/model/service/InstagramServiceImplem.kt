package com.eldavia.celebs.model.service

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.snapchat.kit.sdk.util.SnapUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * Opens Instagram's share screen for a sticker file, with a story-sharing variant offered
 * alongside.
 */
class InstagramServiceImplem(private val context: Context, private val analytics: FirebaseAnalyticsService) : InstagramService {

    override fun sendSticker(stickerFile: File, attachmentUrl: Uri?): Completable {

        // cache() makes the intent fire at most once per returned Completable; later subscribers
        // only get the stored result.
        return Completable
            .fromAction {
                val uri = SnapUtils.getFileProviderUri(context, stickerFile)

                // A null provider URI completes without opening anything and without an error.
                if (uri != null) {
                    val mainIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // NEW_TASK is needed because startActivity is called on a plain Context,
                        // which may not be an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        setPackage("com.instagram.android")
                    }

                    // Story variant of the same image, offered beside the main intent as the
                    // chooser's initial intent below.
                    val igStoriesIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                        type = "image/*"
                        putExtra("com.facebook.platform.extra.APPLICATION_ID", "YOUR_FACEBOOK_APP_ID")
                        putExtra("interactive_asset_uri", uri)
                        putExtra("top_background_color", "#33FF33")
                        putExtra("bottom_background_color", "#FF00FF")
                    }

                    /*
                     * We give the permission to read the image to Instagram.
                     */
                    context.grantUriPermission(
                        "com.instagram.android",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )

                    // Initial intents are only read by a chooser, so the main intent is wrapped in one.
                    val chooser = Intent.createChooser(mainIntent, null).apply {
                        putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(igStoriesIntent))
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // A missing Instagram app turns into an error on the Completable instead of a
                    // crash. The chooser itself always resolves, so the main intent is checked.
                    try {
                        if (mainIntent.resolveActivity(context.packageManager) == null) throw ActivityNotFoundException()
                        context.startActivity(chooser)
                    } catch (ex: ActivityNotFoundException) {
                        // Instagram is not installed.
                        throw Throwable("Instagram is not installed")
                    }
                }


            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .cache()
    }
}
