/*
 * Room type converters that store a two-point box of Float pairs as one slash-separated string,
 * such as 1.0/2.0/3.0/4.0, and parse it back.
 */
package com.eldavia.celebs.model.entity.room

import androidx.room.TypeConverter

class BoundingBoxConverters {

    /**
     * Only the first two points and the first two values of each point are kept.
     */
    @TypeConverter
    fun convertRectToString(rect: ArrayList<Array<Float>>): String =
        "${rect[0][0]}/${rect[0][1]}/${rect[1][0]}/${rect[1][1]}"

    @TypeConverter
    fun convertStringToRect(serialized: String): ArrayList<Array<Float>> =
        serialized.split("/").let { list ->
            ArrayList(
                listOf(
                    arrayOf(list[0].toFloat(), list[1].toFloat()),
                    arrayOf(list[2].toFloat(), list[3].toFloat())
                )
            )
        }
}
