/*
 * Turns a list of detected faces into a Single of the first face, for use as a flatMap function
 * through one shared instance.
 */
package com.eldavia.celebs.tools.facescans

import com.google.mlkit.vision.face.Face
import io.reactivex.Single
import io.reactivex.SingleSource

internal class FirstFaceMapper : (List<Face>) -> SingleSource<out Face> {
    companion object {
        val FIRST_FACE_MAPPER = FirstFaceMapper()
    }
    override fun invoke(faces: List<Face>): SingleSource<out Face> {
        return Single.just(faces[0])
    }

}
