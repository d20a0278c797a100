package com.eldavia.celebs.model.service

/**
 * Clarifai REST service. No caller uses a member, so it declares none.
 */
interface ClarifaiService
