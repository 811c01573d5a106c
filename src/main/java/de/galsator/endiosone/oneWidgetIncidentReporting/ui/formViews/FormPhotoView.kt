/*
 * Shows a tappable photo row in a form. The init block inflates the layout into this view and
 * styles it once. Taps on the row go to the replaceable onViewClickLister callback. The caller
 * passes the current photo list back through setPhotoUploadedString, which switches the row's
 * second text between an upload prompt and a photo count.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingFormMultipleItemsBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model.ImageViewItemModel

class FormPhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFormView(context, attrs, defStyleAttr) {

    private var binding: IncidentReportingFormMultipleItemsBinding

    private val oneStyle by lazy { ThemeComponent.getStyles() }

    /**
     * The click listener reads this property at tap time rather than capturing it at setup, so a
     * lambda assigned after construction still receives taps. The default does nothing.
     */
    var onViewClickLister: () -> Unit = { }

    init {
        binding = IncidentReportingFormMultipleItemsBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews() = with(binding) {
        oneStyle.view.groupBackgroundStyle.applyTo(formMultipleItemBackgroundView)
        formMultipleItemIconImageView.setColorFilter(secondaryColor)
        formMultipleItemLabelTextView.text = resources.getString(R.string.incident_report_photos)
        formMultipleItemSelectedTextView.text = resources.getString(R.string.incident_report_upload)
        formMultipleItemLayout.setOnClickListener { onViewClickLister.invoke() }
    }

    fun setPhotoUploadedString(photos: List<ImageViewItemModel>) {
        // An empty list restores the upload prompt shown at setup. Otherwise the list size fills
        // the format string, so three photos pass 3.
        val string = if (photos.isEmpty()) {
            resources.getString(R.string.incident_report_upload)
        } else {
            resources.getString(R.string.incident_report_photos_uploaded, photos.size)
        }
        binding.formMultipleItemSelectedTextView.text = string
    }
}
