package com.eldavia.celebs.model.facescan

/**
 * Gson model of a face scan; the field names are the JSON keys. boundingBox holds the left/top and
 * right/bottom corners as fractions of the picture, and allPoints the contour points relative to
 * that box, where 0..1 spans the box.
 */
data class FaceScan(
    val celebName: String,
    val imageNumber: Int,
    val boundingBox: ArrayList<Array<Float>>,
    val allPoints: List<FloatArray>
)
