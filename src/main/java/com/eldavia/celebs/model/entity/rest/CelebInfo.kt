/*
 * REST model that pairs a celebrity name with a percentage.
 */
package com.eldavia.celebs.model.entity.rest

data class CelebInfo(val name: String, val percentage: Int)
