/*
 * Shows a list of picture models in a RecyclerView, loading each icon into an image view and
 * laying any non-empty title over a shadow gradient. A click passes the item's current adapter
 * position to onClick. Every touch-down calls onTouch before the view handles the event as usual.
 * images is a mutable property read on each bind and count, so a caller that replaces it must
 * notify the adapter itself.
 */
package de.galsator.endiosone.oneWidgetWebview.viewholder.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.image.defaultImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.oneWidgetWebview.databinding.LayoutPictureDetailsBinding
import de.galsator.endiosone.oneWidgetWebview.viewholder.model.PictureDetailsModel
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class PictureDetailsAdapter(
    var images: List<PictureDetailsModel> = ArrayList(),
    private val onClick: (position: Int) -> Unit,
    private val onTouch: () -> Unit,
) : RecyclerView.Adapter<PictureDetailsAdapter.PictureDetailsViewHolder>() {

    /**
     * Resolved lazily from the global Koin container on first access, which happens the first time
     * titleBackground is built.
     */
    private val attributes: OneAttributes by GlobalContext.get().inject(mode = KoinPlatformTools.defaultLazyMode())

    /**
     * One drawable instance is shared by every holder; it fades from the theme's shadow color at
     * the bottom to transparent at the top, darkening the area behind the title text.
     */
    private val titleBackground: GradientDrawable by lazy {
        GradientDrawable().apply {
            val orientation = GradientDrawable.Orientation.BOTTOM_TOP
            val shape: Int = GradientDrawable.RECTANGLE
            val colors: IntArray = intArrayOf(
                attributes.common.colors.shadow,
                Color.TRANSPARENT,
            )
            setOrientation(orientation)
            setShape(shape)
            setColors(colors)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureDetailsViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = LayoutPictureDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PictureDetailsViewHolder(
            binding = binding,
        )
    }

    override fun onBindViewHolder(holder: PictureDetailsViewHolder, position: Int) {
        holder.onBind(images[position])
    }

    override fun getItemCount(): Int = images.size

    inner class PictureDetailsViewHolder(
        val binding: LayoutPictureDetailsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // During layout changes or after removal the position is NO_POSITION; such clicks
                // are dropped rather than passed on.
                if (this.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick(this.absoluteAdapterPosition)
            }

            binding.root.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onTouch()
                }
                // Forwarding to the view's own onTouchEvent keeps normal click detection working,
                // so onTouch is only an extra signal on ACTION_DOWN.
                v.onTouchEvent(event)
            }
        }

        fun onBind(pictureDetailsModel: PictureDetailsModel) {
            binding.image.load(pictureDetailsModel.icon, defaultImageLoadingOptions(true))

            // Only a non-empty title sets the text and the gradient background.
            if (pictureDetailsModel.title.isNotEmpty()) {
                binding.title.text = pictureDetailsModel.title
                binding.title.background = titleBackground
            } else {
                binding.title.text = null
                binding.title.background = null
            }
        }
    }

}
