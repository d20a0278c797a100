/*
 * Row types for the home list; the only one wraps a single Match.
 */
package com.eldavia.celebs.ui.home.adapter

import com.eldavia.celebs.model.entity.room.Match

sealed class HomeAdapterItem {
    data class ItemMatch(val match: Match) : HomeAdapterItem()
}
