package com.eldavia.celebs.model.entity.room

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
class DateConverters {

    @TypeConverter
    fun convertDateToLong(date: Date): Long = date.time

    @TypeConverter
    fun convertLongToDate(time: Long): Date = Date(time)
}
