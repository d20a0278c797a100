/*
 * Finds the stored face scan closest to a detected face. findBestMatch converts the ML Kit face
 * into a FaceScan. Its box is scaled by image size and its contour points are scaled to the face
 * box by FaceScanConverterToRelative, which puts user and stored scans in the same relative units
 * whatever the face size. It then sums point-to-point distances against each candidate and keeps
 * the smallest total.
 */
package com.eldavia.celebs.tools.facescans

import com.google.mlkit.vision.face.Face
import com.eldavia.celebs.model.facescan.FaceScan

class FaceMatchingService constructor(private val celebList: List<FaceScan>) {

    private val converter: FaceScanConverterToRelative = FaceScanConverterToRelative

    private fun buildUserFaceScan(userFaceScan: Face, imgDims: Pair<Int, Int>): FaceScan {
        val converted = converter.convertFaceScan(userFaceScan)
        // The bounding box corners are divided by image width and height, e.g. left 200 in a
        // 1000-wide image gives 0.2.
        return FaceScan("user",
                -1,
                arrayListOf(
                        arrayOf(userFaceScan.boundingBox.left / imgDims.first.toFloat(), userFaceScan.boundingBox.top / imgDims.second.toFloat()),
                        arrayOf(userFaceScan.boundingBox.right / imgDims.first.toFloat(), userFaceScan.boundingBox.bottom / imgDims.second.toFloat()))
                , converted)
    }

    private fun totalDistance(userPoints: List< FloatArray>, celebPoints: List<FloatArray>): Double {
        var sum = 0.0
        // Points are paired by index, and only up to the shorter list's length. Point order in
        // stored data must therefore match the converter's contour order.
        val iMax = Math.min(userPoints.size, celebPoints.size)
        for (i in 0 until iMax) {
            val dx: Double = (userPoints[i][0] - celebPoints[i][0]).toDouble()
            val dy: Double = (userPoints[i][1] - celebPoints[i][1]).toDouble()
            // Euclidean distance per pair, e.g. user (0.5, 0.5) against (0.53, 0.54) gives dx
            // 0.03, dy 0.04 and adds 0.05.
            sum += Math.sqrt(dx * dx + dy * dy)
        }
        return sum
    }


    fun findBestMatch(userVisionFace: Face, imgDims: Pair<Int, Int>): FaceScanManager.MatchResult {
        val result = FaceScanManager.MatchResult()
        result.userFaceScan = buildUserFaceScan(userVisionFace, imgDims)
        val userPoints = result.userFaceScan.allPoints

        var bestMatch: FaceScan? = null
        var bestDistance = Double.MAX_VALUE

        celebList.forEach { celeb ->
            val dist = totalDistance(userPoints, celeb.allPoints)

            // A strict less-than keeps the earlier candidate when totals tie.
            if (dist < bestDistance) {
                bestDistance = dist
                bestMatch = celeb
            }
        }

        result.matchingCelebFaceScan = bestMatch!!
        return result
    }

}
