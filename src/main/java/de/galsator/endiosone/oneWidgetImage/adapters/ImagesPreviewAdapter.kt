/*
 * RecyclerView adapter for image previews: each item is inflated through view binding and loads
 * its model's URL into the root ImageView. Cropping follows the adapter-wide isCenterCropped flag.
 * The holder is an inner class so it can read that flag from the adapter.
 */
package de.galsator.endiosone.oneWidgetImage.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetImage.databinding.ItemImagePreviewBinding
import de.galsator.endiosone.oneWidgetImage.utils.getDefaultLoadingOptions
import de.galsator.endiosone.oneWidgetImage.viewholders.models.ImageDetailsModel

class ImagesPreviewAdapter(
    var images: MutableList<ImageDetailsModel> = mutableListOf(),
    val isCenterCropped: Boolean
) : RecyclerView.Adapter<ImagesPreviewAdapter.ImagePreviewViewHolder>() {

    /**
     * Inflated against the parent for layout params but not attached; RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemImagePreviewBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> ImagePreviewViewHolder(binding) }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, position: Int) {
        holder.bind(images[position])
    }

    inner class ImagePreviewViewHolder(
        private val binding: ItemImagePreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The binding root is cast to ImageView, and the same crop option applies to every item.
         */
        fun bind(imageDetailsModel: ImageDetailsModel) {
            (binding.root as ImageView).load(
                imageDetailsModel.url,
                getDefaultLoadingOptions(isCenterCropped = isCenterCropped)
            )
        }

    }

}
