/*
 * REST model that holds a single celebrity picture URL.
 */
package com.eldavia.celebs.model.entity.rest

data class CelebPicture(val url: String)
