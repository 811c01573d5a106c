/*
 * Binds one category entry to its list row: title and subtitle text, an optional zoom-scaled media
 * view and an optional icon. Each optional view is shown only when its string is non-null and
 * non-empty, so on every bind a recycled row hides media or an icon the new item lacks.
 */
package de.galsator.onewidgetcontent.viewholders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.onewidgetcontent.databinding.OneWidgetCategoryListItemBinding
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentSelectItem
import de.galsator.onewidgetcontent.util.OneWidgetContentHelper

class OneWidgetContentCategoryItemViewHolder(
    private val binding: OneWidgetCategoryListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(category: OneWidgetContentSelectItem) {
        binding.contentListItemTitleTextView.text = category.name
        binding.contentListItemSubtitleTextView.text = category.subTitle
        // A null image passes null to loadMedia; otherwise the helper's extension property,
        // reachable only inside the with scope, turns the string into a media source.
        binding.contentCategoryListItemViewMedia.loadMedia(
            category.image?.let {
                with(OneWidgetContentHelper) { it.toImageMediaSource }
            }
        )
        binding.contentCategoryListItemViewMedia.setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
        binding.contentCategoryListItemViewMedia.isVisible = category.image.isNullOrEmpty().not()

        binding.contentListItemIconImageView.load(
            category.icon,
            ImageLoadingOptions.Builder().withError().build()
        )
        // Visibility depends only on whether the icon string is present, not on whether loading
        // succeeded.
        binding.contentListItemIconImageView.isVisible = category.icon.isNullOrEmpty().not()
    }
}
