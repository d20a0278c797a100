package com.eldavia.celebs.binding.data

import androidx.lifecycle.MutableLiveData
import com.eldavia.celebs.model.entity.room.Match

open class MatchBinding(match: Match, isPremium: Boolean, val isAnimated: Boolean) {

    val content = MutableLiveData<Match>()
    val isLocked: Boolean

    init {
        content.postValue(match)

        // Locked unless the match was unlocked, and never for premium users.
        isLocked = match.isMatchUnlocked.not() && isPremium.not()
    }
}
