/*
 * Shows a list of suggested apps in a RecyclerView, with each row holding a rounded icon, a title,
 * a subtitle and a button whose label depends on whether the app's package is installed. The
 * adapter keeps the current list and hands each row its item, its position and the list size. The
 * view holder stores those three values so that a tap on the row or its button reports them to the
 * one onClick callback given at construction. refreshData replaces the whole list and redraws
 * every row.
 */
package com.eldavia.celebs.ui.appsuggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.eldavia.celebs.R
import com.eldavia.celebs.databinding.RecyclerItemAppSuggestionBinding
import com.eldavia.celebs.extension.appInstalledOrNot
import com.eldavia.celebs.extension.toPx
import com.eldavia.celebs.managers.HapticFeedbackManager
import com.eldavia.celebs.model.ads.AppSuggestion

class AppSuggestionAdapter(values: List<AppSuggestion>, private val onClick: (appSuggestion: AppSuggestion, index: Int, totalCount: Int) -> Unit) :
    RecyclerView.Adapter<AppSuggestionAdapter.ViewHolder>() {

    /**
     * Replaced only by refreshData; nothing here changes the list in place.
     */
    private var items: List<AppSuggestion> = values

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list size goes along with the position so that a click can report both the index and
        // the total count.
        holder.bind(items[position], position, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RecyclerItemAppSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun refreshData(newValues: List<AppSuggestion>) {
        items = newValues

        // There is no diff of old and new lists, so every visible row is rebound to show the new
        // items and labels.
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(
        binding: RecyclerItemAppSuggestionBinding,
        onClick: (appSuggestion: AppSuggestion, index: Int, totalCount: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private val logo: AppCompatImageView = binding.appLogo
        private val name: AppCompatTextView = binding.appName
        private val description: AppCompatTextView = binding.appDescription
        private val openButton: MaterialButton = binding.getOpenButton

        /**
         * These stay null until the first bind. The null checks in the click listeners ignore any
         * tap that comes before then.
         */
        private var suggestion: AppSuggestion? = null
        private var index: Int? = null
        private var count: Int? = null

        /**
         * Listeners are set once per holder, not on each bind. They read the fields at tap time,
         * so a recycled holder reports the item it shows now.
         */
        init {
            binding.root.setOnClickListener {
                if (suggestion != null && index != null && count != null) {
                    onClick(suggestion!!, index!!, count!!)
                }
            }

            // Does the same as a row tap, adding haptic feedback first.
            binding.getOpenButton.setOnClickListener { view ->
                HapticFeedbackManager.click(view)

                if (suggestion != null && index != null && count != null) {
                    onClick(suggestion!!, index!!, count!!)
                }
            }
        }

        fun bind(appSuggestion: AppSuggestion, index: Int, count: Int) {
            this.suggestion = appSuggestion
            this.index = index
            this.count = count

            // Glide loads the icon as a bitmap, rounds its corners by 16 passed through toPx,
            // cross-fades it in and caches it on disk.
            with(logo) {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(appSuggestion.icon)
                    .transform(RoundedCorners(16.toPx(context)))
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this)
            }

            name.text = appSuggestion.title
            description.text = appSuggestion.subtitle

            // With no package name the button text is not set, so a recycled row keeps the label
            // from its previous item.
            appSuggestion.packageName?.let { packageName ->
                openButton.text = if (logo.context.appInstalledOrNot(packageName)) {
                    logo.context.getString(R.string.fragment_app_suggestions_open)
                } else {
                    logo.context.getString(R.string.fragment_app_suggestions_get)
                }
            }
        }

        override fun toString(): String {
            // Adds the row's shown name and description to the default holder text.
            return super.toString() + " '" + name.text + "' - '" + description.text + "'"
        }
    }
}
