/*
 * A RecyclerView adapter over a fixed list of image attachments. Each entry equal to
 * ImageAttachment.EMPTY is drawn as an "add" cell, and every other entry as a photo cell. Photo
 * cells can show a delete icon when the attachment is editable. The three listener properties are
 * read at click time, so they can be assigned after the adapter is created. The adapter never
 * changes its list, so showing new data needs a new adapter.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.loadBitmap
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ImageAttachment
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setBackgroundColorFilter
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.tintDrawable

class ImageAttachmentAdapter(
    private val imageAttachments: List<ImageAttachment> = emptyList()
) : RecyclerView.Adapter<ImageAttachmentAdapter.ViewHolder>() {

    /**
     * getItemViewType produces these codes. onCreateViewHolder maps TYPE_INSTANCE to the photo
     * cell and any other code to the add cell.
     */
    companion object ViewTypes {
        const val TYPE_INSTANCE = 1
        const val TYPE_ADD = 2
    }

    /**
     * The holders are inner classes so that their click handlers can reach the adapter's listener
     * properties.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindData(imageAttachment: ImageAttachment)
    }

    inner class ImageAttachmentViewHolder(
        itemView: View,
        private var imageAttachment: ImageAttachment? = null
    ) : ViewHolder(itemView) {
        private val primaryColor by lazy { ThemeComponent.commonColors.primary }

        private val iconDelete: ImageView = itemView.findViewById(R.id.item_report_edit_info_photo_cell_delete)
        private val imageView: ImageView = itemView.findViewById(R.id.item_report_edit_info_photo_cell_image)

        init {
            iconDelete.setBackgroundColorFilter(primaryColor)
        }

        /**
         * itemView.width is read once, when the holder is built. That happens right after
         * inflation in onCreateViewHolder, before any layout pass.
         */
        private val imageLoadingOptions = ImageLoadingOptions.Builder()
            .resizeWidth(itemView.width)
            .withPlaceHolder()
            .withError()
            .build()

        override fun bindData(imageAttachment: ImageAttachment) {
            this.imageAttachment = imageAttachment

            // A null bitmap skips loading and clears the ImageView, so a recycled view shows no
            // earlier photo.
            val bitmap = imageAttachment.bitmap
            if (bitmap != null) {
                imageView.loadBitmap(bitmap, imageLoadingOptions)
            } else {
                imageView.setImageDrawable(null)
            }

            // Only editable attachments get the view and delete click handlers and a visible
            // delete icon.
            if (imageAttachment.editable) {
                imageView.setOnClickListener {
                    viewAttachmentListener?.invoke(imageAttachment)
                }
                iconDelete.visible()
                iconDelete.setOnClickListener {
                    deleteAttachmentListener?.invoke(imageAttachment)
                }
            } else {
                // For a read-only attachment, the delete icon is removed from the layout rather
                // than only made invisible.
                imageView.setOnClickListener(null)
                iconDelete.gone()
            }
        }
    }

    inner class AddImageAttachmentViewHolder(itemView: View) : ViewHolder(itemView) {
        private val secondaryColor by lazy { ThemeComponent.commonColors.secondary }

        private val layoutView: View =
            itemView.findViewById(R.id.item_report_edit_info_layout_photo_cell_add)

        init {
            // The cell's background drawable is tinted in place with the theme's secondary color.
            layoutView.background.setBackgroundColorFilter(secondaryColor)
            layoutView.findViewById<ImageView>(R.id.item_report_edit_info_photo_cell_add_plus)
                .tintDrawable(secondaryColor)
            // The whole add cell is the click target, and it passes no attachment to the listener.
            layoutView.setOnClickListener {
                addAttachmentListener?.invoke()
            }
        }

        /**
         * The add cell has no per-item content, so binding does nothing.
         */
        override fun bindData(imageAttachment: ImageAttachment) {
        }
    }

    var addAttachmentListener: (() -> Unit)? = null
    var viewAttachmentListener: ((ImageAttachment) -> Unit)? = null
    var deleteAttachmentListener: ((ImageAttachment) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than TYPE_INSTANCE, including TYPE_ADD, inflates the add-cell
        // layout.
        return when (viewType) {
            TYPE_INSTANCE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_report_edit_info_photo_cell, parent, false)
                ImageAttachmentViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_report_edit_info_photo_cell_add, parent, false)
                AddImageAttachmentViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Even the add cell is given its EMPTY entry, which it ignores.
        holder.bindData(imageAttachments[position])
    }

    override fun getItemCount(): Int {
        return imageAttachments.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull gives null for an index out of range, and null never equals EMPTY. For
        // example, the list [photo, EMPTY] gives TYPE_INSTANCE at position 0 and TYPE_ADD at
        // position 1.
        return if (imageAttachments.getOrNull(position) == ImageAttachment.EMPTY) {
            TYPE_ADD
        } else {
            TYPE_INSTANCE
        }
    }
}
