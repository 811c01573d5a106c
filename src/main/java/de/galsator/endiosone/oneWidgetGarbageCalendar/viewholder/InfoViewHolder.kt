/*
 * Binds one GarbageType row to a title, an optional subtitle and a preview image. The click
 * listener is set once in init and reports the holder's current adapter position to the optional
 * callback.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.TransformStrategy
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageInfoItemBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType

class InfoViewHolder(
    private val binding: OneWidgetGarbageInfoItemBinding,
    onClick: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Clicks that arrive while the holder has no adapter position, such as during removal,
            // are dropped so a stale index is never reported.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick?.invoke(adapterPosition)
        }
    }

    fun onBind(item: GarbageType) = binding.apply {
        oneWidgetGarbageInfoTitle.text = item.title
        // A null or empty subtitle hides the view, so it takes no space in the row.
        oneWidgetGarbageInfoSubtitle.isVisible = !item.subTitle.isNullOrEmpty()
        oneWidgetGarbageInfoSubtitle.text = item.subTitle
        oneWidgetGarbageInfoPreview.load(
            item.mainMedia?.url,
            getDefaultLoadingOptions()
        )
    }

    @Suppress("DEPRECATION")
    private fun getDefaultLoadingOptions(): ImageLoadingOptions {
        return ImageLoadingOptions.Builder()
            .transformStrategy(TransformStrategy.CENTER_CROP)
            .withPlaceHolder()
            .build()
    }
}
