/*
 * Runs the face-matching flow for a user picture and reports the outcome through nextAction. load
 * scans the photo and downloads the matched celebrity picture. It then builds a Match with a
 * random similarity and an unlock flag, saves it through roomMatchService, and sends true with the
 * saved Match, or false on any error. MatchSearchFunction and MatchSaveFunction are the steps of
 * that chain and reach the injected services through the model they hold. Shared preferences keep
 * a first-comparison flag and a generation counter, and each run reads and updates them.
 */
package com.eldavia.celebs.ui.loading

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.eldavia.celebs.Celebs
import com.eldavia.celebs.abstraction.BaseViewModel
import com.eldavia.celebs.binding.ActionLiveData
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.managers.RemoteConfigManager
import com.eldavia.celebs.managers.SharedPrefsManager
import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.model.service.ClarifaiService
import com.eldavia.celebs.model.service.RoomMatchService
import com.eldavia.celebs.tools.CelebPictureDownloader
import com.eldavia.celebs.tools.facescans.FaceScanManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random

class LoadingViewModel : BaseViewModel() {

    @Inject
    internal lateinit var celebPictureDownloader: CelebPictureDownloader

    @Inject
    internal lateinit var clarifaiService: ClarifaiService

    @Inject
    internal lateinit var faceScanManager: FaceScanManager

    @Inject
    internal lateinit var roomMatchService: RoomMatchService

    /**
     * Receives true together with the saved Match, or false alone when any step of load failed.
     */
    val nextAction: ActionLiveData<Boolean> = ActionLiveData()

    val userPictureUrl = MutableLiveData<String>()

    /**
     * Injection runs in init, so the lateinit services are set before load or the nested functions
     * use them.
     */
    init {
        Celebs.get().injector.inject(this)
    }

    /**
     * MatchSearchFunction returns a Single<Single<Match>>, and the second flatMap unwraps it. The
     * 300 ms delay applies only to success, because delay does not delay errors by default, so
     * failures reach onError without waiting.
     */
    fun load(uri: Uri, context: Context) {
        // The picture Uri is published before scanning starts, and postValue allows this call from
        // any thread.
        userPictureUrl.postValue(uri.toString())
        // Scanning is subscribed on the computation scheduler and the save runs on io. Any failure
        // in scanning, picture download, building or saving the match reaches onError and sends
        // false.
        faceScanManager.scanPhotoAndMatch(uri, context)
            .flatMap(MatchSearchFunction(context, this, uri))
            .flatMap { it }
            .subscribeOn(Schedulers.computation())
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    sendMatch(it)
                },
                onError = {
                    nextAction.send(false)
                }
            )
            .addTo(disposables)
    }

    /**
     * The saved Match is sent along with true.
     */
    private fun sendMatch(match: Match) {
        nextAction.send(true, match)
    }

    /**
     * Outside the "VF" rewarded version, the caller's flag is returned unchanged. Inside it, the
     * stored counter decides and the flag is ignored. For example, with a limit of 2 the first two
     * calls store 1 and then 2 and return false, and every later call returns true.
     */
    fun shouldShowDoppelganger(
        isRewardedVersionFinal: Boolean,
        shouldDisplayDoppelganger: Boolean,
        sharedPrefsManager: SharedPrefsManager
    ): Boolean {
        if (!isRewardedVersionFinal) {
            return shouldDisplayDoppelganger
        }
        val limit = RemoteConfigManager.freeDoppelgangerGenerationCount()
        // An unset counter reads as 0. The counter only grows while it is below the limit, so
        // after that it stays at the limit.
        val count = sharedPrefsManager.int("generation_left_before_rewarded_ads", 0)
        return if (count < limit) {
            sharedPrefsManager.set(count + 1, "generation_left_before_rewarded_ads")
            false
        } else {
            true
        }
    }

    /**
     * Pairs the scan result with a download of the matched celebrity's picture. zip waits for the
     * download, so a failed download fails the whole chain.
     */
    class MatchSearchFunction(
        val context: Context,
        val model: LoadingViewModel,
        val uri: Uri
    ) : (FaceScanManager.MatchResult) -> Single<Single<Match>> {

        override fun invoke(matchResult: FaceScanManager.MatchResult): Single<Single<Match>> {
            val matchingCelebFaceScan = matchResult.matchingCelebFaceScan
            // An imageNumber of 42 gives the file name "42.jpg".
            val picName = "${matchingCelebFaceScan.imageNumber}.jpg"
            val matchResultSingle = Single.just(matchResult)
            val picPathSingle = model.celebPictureDownloader.downloadPicObservable(picName)
            return Single.zip(matchResultSingle, picPathSingle, MatchSaveFunction(context, model, uri))
        }

        class MatchSaveFunction(
            val context: Context,
            val model: LoadingViewModel,
            val uri: Uri
        ) : (FaceScanManager.MatchResult, String) -> Single<Match> {

            override fun invoke(matchResult: FaceScanManager.MatchResult, picPath: String): Single<Match> {
                val isPremium = PremiumManager.getInstance(context).isPremium
                val sharedPrefs = SharedPrefsManager.getInstance(context)
                // The flag is read before it is set to true, so the first comparison ever sees
                // false and can never be a doppelganger. Every later comparison sees true.
                val isDoppelgangerActivatedOnFirstComparison = sharedPrefs.bool("isDoppelgangerOnFirstComparison", false)
                sharedPrefs.set(true, "isDoppelgangerOnFirstComparison")
                // nextInt(1, 200) yields 1 to 199, and 100 of those values are <= 100, so just
                // over half of the later comparisons qualify.
                val isDopplegangerActivatedOnThisComparison = isDoppelgangerActivatedOnFirstComparison && Random.nextInt(1, 200) <= 100

                // The upper bounds are exclusive, so doppelganger similarities fall in 95 to 98
                // and the others in 61 to 93.
                val faceScanSimilarity = if (isDopplegangerActivatedOnThisComparison) {
                    Random.nextInt(95, 99)
                } else {
                    Random.nextInt(61, 94)
                }

                // isMatchUnlocked ends up true when shouldShowDoppelganger returns false or the user
                // is premium.
                val isRewardedVersionFinal = RemoteConfigManager.rewardedVersion() == "VF"
                // The rewarded-ads counter is always updated, premium users are always unlocked
                val showDoppelgangerFinal = !(model.shouldShowDoppelganger(isRewardedVersionFinal, isDopplegangerActivatedOnThisComparison, sharedPrefs) && !isPremium)

                // shouldShowDoppelganger is evaluated before isPremium in the &&, so its counter
                // write also happens for premium users.
                val match = Match(
                    isMatchUnlocked = showDoppelgangerFinal,
                    matchPercentage = faceScanSimilarity,
                    celebName = matchResult.matchingCelebFaceScan.celebName,
                    userPictureUrl = uri.toString(),
                    celebPictureUrl = picPath,
                    userPictureBoundingBox = matchResult.userFaceScan.boundingBox,
                    celebPictureBoundingBox = matchResult.matchingCelebFaceScan.boundingBox
                )
                // The returned Single<Match> becomes the inner Single that load flattens, and the
                // saved Match it emits is what sendMatch receives.
                return model.roomMatchService.saveMatch(match)
            }
        }
    }
}
