package com.eldavia.celebs.model.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.eldavia.celebs.model.entity.room.Match
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface MatchDao {

    /**
     * Fails with EmptyResultSetException when no match has this id.
     */
    @Query("SELECT * FROM matches WHERE id = :id")
    fun getContentById(id: String): Single<Match>

    /**
     * Newest first.
     */
    @Query("SELECT * FROM matches ORDER BY created_at DESC")
    fun getAllContents(): Single<List<Match>>

    /**
     * A match with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContent(match: Match): Completable
}
