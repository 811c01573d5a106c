/*
 * Renders the photo row of the report info list: a tinted icon plus either a hint text with the
 * allowed attachment count or a list of attachment previews. The host assigns the three listener
 * properties, then calls setupPhotosView with the current attachments. An empty list shows the
 * hint and hides the recycler, while a non-empty list builds a fresh ImageAttachmentAdapter and
 * hands it the listeners. The listeners are copied into the adapter at that moment, so changing
 * them afterwards does not reach the shown previews until the next setup call.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.photo

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetReportShared.databinding.ViewReportEditInfoLayoutPhotosBinding
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.ImageAttachment

/**
 * This view shows the photo information in the info list. If the user has not added an image yet,
 * a prompt for a user action is shown. If the user has added one or more images, previews of the
 * image will be shown.
 */
class PhotosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read from the theme on first use in init and reused for both icon tints.
     */
    private val secondaryColor by lazy {
        ThemeComponent.commonColors.secondary
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this view.
     */
    private var binding = ViewReportEditInfoLayoutPhotosBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Invoked when the photo row is tapped in editable mode, and also passed on to the preview
     * adapter.
     */
    var addAttachmentListener: (() -> Unit)? = null

    var deleteAttachmentListener: ((imageAttachment: ImageAttachment) -> Unit)? = null

    var viewAttachmentListener: ((imageAttachment: ImageAttachment) -> Unit)? = null

    /**
     * The icon's background takes the secondary color and the icon takes its contrasting color so
     * it stays readable. The item decoration is added once here, because RecyclerView keeps every
     * added decoration and repeated setup calls would stack the offsets.
     */
    init {
        binding.itemReportEditInfoPhotoImage.apply {
            backgroundTintList = ColorStateList.valueOf(secondaryColor)
            imageTintList = ColorStateList.valueOf(
                secondaryColor.getContrastingColor()
            )
        }
        binding.itemReportEditInfoPhotoRecycler.addItemDecoration(
            ItemOffsetDecoration(resources.getDimensionPixelOffset(R.dimen.half_grid_unit))
        )
    }

    /**
     * May be called repeatedly as the report state changes; each call rebuilds the hint or the
     * preview list from the given arguments.
     */
    fun setupPhotosView(
        imageAttachments: List<ImageAttachment>,
        photoFeatureEnabled: Boolean,
        allowedAttachmentsCount: Int,
        editable: Boolean
    ) {
        // The add-attachment click is only wired when the row is editable.
        if (editable) {
            binding.itemReportEditInfoLayoutPhoto.setOnClickListener {
                addAttachmentListener?.invoke()
            }
        }
        // Enabled state follows photoFeatureEnabled independently of editable.
        binding.itemReportEditInfoLayoutPhoto.isEnabled = photoFeatureEnabled
        // An empty list picks the hint text and the without-attachment icon, and any attachment
        // picks the previews and the with-attachment icon.
        if (imageAttachments.isEmpty()) {
            setupViewEmpty(allowedAttachmentsCount)
            binding.itemReportEditInfoPhotoImage.setImageResource(
                de.galsator.endiosone.oneWidgetReportShared.R.drawable.ic_photo_without_attach
            )
        } else {
            setupViewFilled(imageAttachments)
            binding.itemReportEditInfoPhotoImage.setImageResource(
                de.galsator.endiosone.oneWidgetReportShared.R.drawable.ic_photo_with_attach
            )
        }
    }

    private fun setupViewEmpty(allowedAttachmentsCount: Int) {
        val photoValue = binding.itemReportEditInfoPhotoValue
        // The count fills the string's format argument, so with allowedAttachmentsCount = 3 the
        // hint states that three photos may be attached.
        photoValue.text = photoValue.resources.getString(
            de.galsator.endiosone.oneWidgetReportShared.R.string.report_edit_details_photos_desciption,
            allowedAttachmentsCount
        )
        photoValue.visible()
        binding.itemReportEditInfoPhotoRecycler.gone()
    }

    private fun setupViewFilled(imageAttachments: List<ImageAttachment>) {
        binding.itemReportEditInfoPhotoValue.gone()
        binding.itemReportEditInfoPhotoRecycler.apply {
            // A new adapter replaces the previous one on every call and receives the listener
            // values current at this moment.
            adapter = ImageAttachmentAdapter(imageAttachments).apply {
                addAttachmentListener = this@PhotosView.addAttachmentListener
                viewAttachmentListener = this@PhotosView.viewAttachmentListener
                deleteAttachmentListener = this@PhotosView.deleteAttachmentListener
            }
            visible()
        }
    }
}
