/*
 * Joins the provider, scanner and matcher into one scan-and-match call. init() must be called, and
 * its asynchronous load must finish, before results are available, because the matching service is
 * only created in the load's completion callback; until then the last map step throws. The
 * returned Single detects faces, takes the first one and matches it, on whatever scheduler the
 * caller subscribes on.
 */
package com.eldavia.celebs.tools.facescans

import android.content.Context
import android.net.Uri
import com.eldavia.celebs.model.facescan.FaceScan
import com.eldavia.celebs.tools.AssetHelper
import io.reactivex.Single

class FaceScanManager(ctx: Context) {

    private var faceMatchingService: FaceMatchingService? = null

    private val celebsProvider: CelebsFaceScansProvider = CelebsFaceScansProvider(ctx)
    private val faceScanner: FaceScanningService = FaceScanningService(ctx)

    /**
     * Pairs the user's scan with its match. Both lateinit fields are set by findBestMatch.
     */
    class MatchResult {
        lateinit var matchingCelebFaceScan: FaceScan
        lateinit var userFaceScan: FaceScan
    }

    fun init() {
        celebsProvider.retrieveAsync {
            faceMatchingService = FaceMatchingService(celebsProvider.celebFaceScanList)
        }
    }

    fun scanPhotoAndMatch(uri: Uri, context: Context): Single<MatchResult> {
        // Read eagerly when the method is called, not on subscription. The pair's first and second
        // values divide the box's x and y coordinates.
        val pics = AssetHelper.decodePictureDimensions(uri, context)
        return Single.just(uri)
                .map {
                    faceScanner.scanFace(uri)!!
                }
                .flatMap(FirstFaceMapper.FIRST_FACE_MAPPER)
                .map {
                    faceMatchingService?.findBestMatch(it, pics) ?: throw UninitializedPropertyAccessException("lateinit property mFaceMatchingService has not been initialized")
                }
    }
}
