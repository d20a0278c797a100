package com.eldavia.celebs.binding.data

import androidx.lifecycle.MutableLiveData
import com.eldavia.celebs.model.entity.room.Match

open class MatchBinding(match: Match, isPremium: Boolean, isAnimated: Boolean) {

    val isAnimated: Boolean = isAnimated
    val content = MutableLiveData<Match>()
    val isLocked: Boolean

    init {
        content.postValue(match)

        // Locked only at 95 percent or above, and never for premium users.
        isLocked = (match.matchPercentage >= 95) && isPremium.not()
    }
}
