/*
 * Tells ListAdapter how to diff home rows. Two rows are the same item when their matches share an
 * id, and their contents are unchanged when the matches are equal. Any pair that includes a row
 * other than ItemMatch compares false.
 */
package com.eldavia.celebs.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil

object HomeAdapterItemDiffCallback : DiffUtil.ItemCallback<HomeAdapterItem>() {
    override fun areItemsTheSame(oldItem: HomeAdapterItem, newItem: HomeAdapterItem): Boolean =
        oldItem is HomeAdapterItem.ItemMatch && newItem is HomeAdapterItem.ItemMatch && oldItem.match.id == newItem.match.id

    override fun areContentsTheSame(oldItem: HomeAdapterItem, newItem: HomeAdapterItem): Boolean =
        oldItem is HomeAdapterItem.ItemMatch && newItem is HomeAdapterItem.ItemMatch && oldItem.match == newItem.match
}
