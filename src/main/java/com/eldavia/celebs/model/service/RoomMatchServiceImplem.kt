/*
 * Wraps the match DAO's reactive lookup, listing and insert, moving each onto the IO scheduler and
 * caching its first result so resubscribing does not query the database again.
 */
package com.eldavia.celebs.model.service

import com.eldavia.celebs.model.entity.room.Match
import com.eldavia.celebs.model.room.MatchDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RoomMatchServiceImplem(private val matchDao: MatchDao) : RoomMatchService {
    override fun getMatchById(id: String): Single<Match> {
        return matchDao.getContentById(id)
            .subscribeOn(Schedulers.io())
            .cache()
    }

    override fun getMatches(): Single<List<Match>> {
        return matchDao.getAllContents()
            .subscribeOn(Schedulers.io())
            .cache()
    }

    override fun saveMatch(match: Match): Single<Match> {
        // The insert only signals completion, so the same match passed in is handed back as the
        // Single's value.
        return matchDao.insertContent(match)
            .toSingleDefault(match)
            .subscribeOn(Schedulers.io())
            .cache()
    }

}
