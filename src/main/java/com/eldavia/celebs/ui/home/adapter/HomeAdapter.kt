/*
 * Shows celebrity matches as cards and passes the tapped Match to the onMatch callback. Each row
 * uses one holder built from the card layout. bind fills that holder from the item's Match and
 * shows the celebrity name only if the match is unlocked or the user is premium. ListAdapter diffs
 * each submitted list with HomeAdapterItemDiffCallback.
 */
package com.eldavia.celebs.ui.home.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eldavia.celebs.R
import com.eldavia.celebs.databinding.CelebListCardLayoutBinding
import com.eldavia.celebs.managers.PremiumManager
import com.eldavia.celebs.model.entity.room.Match

class HomeAdapter(private val onMatch: (Match) -> Unit) :
    ListAdapter<HomeAdapterItem, RecyclerView.ViewHolder>(HomeAdapterItemDiffCallback) {

    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Every position returns the same constant, so there is a single view type and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0x6f
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MatchViewHolder) {
            // A row that is not an ItemMatch casts to null, and bind then leaves the holder as it
            // was.
            holder.bind(currentList[position] as? HomeAdapterItem.ItemMatch)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding =
            CelebListCardLayoutBinding.inflate(inflater, parent, false)

        return MatchViewHolder(binding)
    }

    inner class MatchViewHolder(val binding: CelebListCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var currentItem: HomeAdapterItem.ItemMatch? = null

        init {
            // The listener is set once per holder and reads currentItem at tap time, so a recycled
            // holder reports the match it was last bound to, and a tap before any bind is ignored.
            binding.celebCardLayout.setOnClickListener {
                onCardClick(this, this@HomeAdapter, it)
            }
        }

        private fun onCardClick(holder: MatchViewHolder, adapter: HomeAdapter, view: View) {
            val item = holder.currentItem ?: return
            adapter.onMatch(item.match)
        }

        private val isPremium: Boolean
            get() = PremiumManager.getInstance(itemView.context).isPremium

        fun bind(item: HomeAdapterItem.ItemMatch?) {
            if (item == null) return
            currentItem = item


            binding.celebCardLayout.initFadingPics(item.match, false)


            // When the match is unlocked or the user is premium, the text shows the percentage
            // with the upper-cased name; otherwise it shows only the percentage. Either way the
            // formatted resource string is then parsed as HTML.
            binding.textViewLookLike.setText(
                if (item.match.isMatchUnlocked || isPremium) {
                    Html.fromHtml(
                        String.format(
                            itemView.context.getString(R.string.you_look_like),
                            item.match.matchPercentage,
                            item.match.celebName.uppercase()
                        )
                    )
                } else {

                    Html.fromHtml(
                        String.format(
                            itemView.context.getString(R.string.you_look_like_ganger),
                            item.match.matchPercentage
                        )
                    )
                }
            )
        }
    }
}
