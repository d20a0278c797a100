/*
 * Fetches a CelebPicture for a CelebInfo asynchronously, as an RxJava Single that emits the
 * picture or an error.
 */
package com.eldavia.celebs.model.service

import com.eldavia.celebs.model.entity.rest.CelebInfo
import com.eldavia.celebs.model.entity.rest.CelebPicture

import io.reactivex.Single

interface ImageSearchService {

    fun getCelebPicture(celebInfo: CelebInfo): Single<CelebPicture>
}
