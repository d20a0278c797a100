package com.eldavia.celebs.model.service

import com.eldavia.celebs.model.entity.room.Match
import io.reactivex.Single

/**
 * Match access backed by the local database, with results delivered as Singles.
 */
interface RoomMatchService {
    /**
     * Return a match that correspond to the given [id]
     */
    fun getMatchById(id: String): Single<Match>

    /**
     * Return all the existing matches.
     */
    fun getMatches(): Single<List<Match>>

    /**
     * Save the given [match] in the local Database.
     */
    fun saveMatch(match: Match): Single<Match>
}
