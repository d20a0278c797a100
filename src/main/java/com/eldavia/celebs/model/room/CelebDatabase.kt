/*
 * Room database with one table of Match rows; Date columns go through DateConverters.
 */
package com.eldavia.celebs.model.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.eldavia.celebs.model.entity.room.DateConverters
import com.eldavia.celebs.model.entity.room.Match

/**
 * If Match's columns change, raise this version and add a migration, or Room refuses to open the
 * database.
 */
@Database(entities = [Match::class], version = 1, exportSchema = false)
@TypeConverters(DateConverters::class)
abstract class CelebDatabase : RoomDatabase() {
    abstract fun matchDao(): MatchDao
}
