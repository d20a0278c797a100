package com.eldavia.celebs.model.service

import retrofit2.Retrofit

/**
 * Takes the Retrofit instance named "Clarifai" that ServiceModule passes.
 */
class ClarifaiServiceImplem(private val retrofit: Retrofit) : ClarifaiService
