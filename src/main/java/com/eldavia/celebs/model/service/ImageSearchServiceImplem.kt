/*
 * Looks up a celebrity picture through a Retrofit image-search endpoint: the celebrity's name
 * becomes a query map via getBody, RestService.getPictures sends it, and a link read from the
 * response's "items" entry becomes the CelebPicture. A null at any step of that read fails the
 * chain with a RuntimeException naming the celebrity.
 */
package com.eldavia.celebs.model.service

import bh.a_2

import com.google.gson.n_2
import com.eldavia.celebs.model.entity.rest.CelebInfo
import com.eldavia.celebs.model.entity.rest.CelebPicture
import com.eldavia.celebs.model.service.abstraction.BaseRestServiceImplem

import io.reactivex.y_2

import java.util.HashMap

import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.QueryMap

class ImageSearchServiceImplem(retrofit: Retrofit) : BaseRestServiceImplem<ImageSearchServiceImplem.RestService>(retrofit, RestService::class.java), ImageSearchService {

	companion object {
		private const val CELEB_PICTURE_NOT_FOUND_MSG = " picture not found"

		private const val IMG_SIZE_MEDIUM = "medium"
		private const val SEARCH_TYPE_IMAGE = "image"


		private const val SOURCE_TOKEN = "YOUR_API_KEY"
		private const val SOURCE_ID = "YOUR_SEARCH_ENGINE_ID"
	}

	/**
	 * Query parameters for one search; num defaults to 3, so up to three results are requested per
	 * call.
	 */
	private fun getBody(query: String, num: Int = 3) = hashMapOf(
		"q" to query,
		"num" to num,
		"imgSize" to IMG_SIZE_MEDIUM,
		"searchType" to SEARCH_TYPE_IMAGE,
		"key" to SOURCE_TOKEN,
		"cx" to SOURCE_ID
	)

	override fun getCelebPicture(celebInfo: CelebInfo): y_2<CelebPicture> {

		return y_2.s(celebInfo)
			.t {
				getBody(it.name)
			}
			.o { service.getPictures(it) }
			.t {
				// link of the first search result item
				val picture = it.v("items")
					?.let { jsonArr ->
						kh.l_2.A(jsonArr)
							?.f()
							?.t("link")
							?.j()
					}

				picture
					?.let { celebPicUrl ->
						CelebPicture(celebPicUrl)
					} ?: throw RuntimeException(celebInfo.name + CELEB_PICTURE_NOT_FOUND_MSG)
			}
			.A(a_2.b())
			.f()

	}

	interface RestService {

		/**
		 * A "." path resolves to the Retrofit base URL itself, so every search parameter travels
		 * in the query map.
		 */
		@GET(".")
		fun getPictures(@QueryMap queryMap: HashMap<String, Any>): y_2<n_2>
	}
}
