/*
 * Callback that receives the match the user picked.
 */
package com.eldavia.celebs.ui.home.events

import com.eldavia.celebs.abstraction.OnEventListener
import com.eldavia.celebs.model.entity.room.Match

interface OnMatchEventListener : OnEventListener {

    fun onMatchClick(match: Match)

}
