/*
 * Room entity for the matches table, with one row for each pairing of a user picture and a
 * celebrity picture, indexed on creation time. Both bounding boxes are stored as strings through
 * BoundingBoxConverters.
 */
package com.eldavia.celebs.model.entity.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date
import java.util.UUID
import kotlin.random.Random

/**
 * Defaults fill id with a random UUID, createdAt with the construction time and matchPercentage
 * with a random value from 68 to 98, because nextInt excludes its upper bound; every other field
 * must be supplied.
 */
@Entity(tableName = "matches", indices = [Index("created_at")])
@TypeConverters(BoundingBoxConverters::class)
data class Match(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = UUID.randomUUID().toString(),
    @ColumnInfo(name = "created_at")
    val createdAt: Date = Date(),
    @ColumnInfo(name = "matchPercentage")
    val matchPercentage: Int = Random.nextInt(68, 99),
    @ColumnInfo(name = "isMatchUnlocked", defaultValue = "false")
    val isMatchUnlocked: Boolean,
    @ColumnInfo(name = "celebName")
    val celebName: String,
    @ColumnInfo(name = "userPictureUrl")
    val userPictureUrl: String,
    @ColumnInfo(name = "celebPictureUrl")
    val celebPictureUrl: String,
    @ColumnInfo(name = "celebPictureBoundingBox")
    val celebPictureBoundingBox: ArrayList<Array<Float>>,
    @ColumnInfo(name = "userPictureBoundingBox")
    val userPictureBoundingBox: ArrayList<Array<Float>>
)
