/*
 * Binds one gallery entry by handing the given image source string to the shared load extension,
 * which puts the image into the row's image view.
 */
package de.galsator.endiosone.oneWidgetSmartParking.viewholders.detail

import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemGalleryBinding

class OneWidgetSmartParkingDetailImageViewHolder(
    private val binding: OneWidgetSmartParkingItemGalleryBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(image: String) {
        with(binding) {
            imageView.load(
                url = image,
            )
        }
    }

}
