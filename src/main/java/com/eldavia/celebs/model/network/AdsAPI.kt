package com.eldavia.celebs.model.network

import com.eldavia.fontmaker.models.ads.AppSuggestions
import io.reactivex.Single
import retrofit2.http.GET

interface AdsAPI {

    /**
     * The path is relative to the base URL given to RetrofitManager.
     */
    @GET("suggestions.json")
    fun getAppSuggestions(): Single<AppSuggestions>
}
