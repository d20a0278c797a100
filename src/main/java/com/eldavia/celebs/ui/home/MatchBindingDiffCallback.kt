/*
 * Tells the diffed match list whether two bindings show the same match, by id, and whether that
 * match is unchanged, by equals. A null content, or a null id in the first check, never counts as
 * a match.
 */
package com.eldavia.celebs.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.eldavia.celebs.binding.data.MatchBinding

class MatchBindingDiffCallback : DiffUtil.ItemCallback<MatchBinding>() {
    override fun areItemsTheSame(oldItem: MatchBinding, newItem: MatchBinding) =
        oldItem.content.value?.id?.equals(newItem.content.value?.id) ?: false

    override fun areContentsTheSame(oldItem: MatchBinding, newItem: MatchBinding) =
        oldItem.content.value?.equals(newItem.content.value) ?: false
}
