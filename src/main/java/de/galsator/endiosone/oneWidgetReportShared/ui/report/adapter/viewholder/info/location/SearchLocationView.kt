/*
 * A custom ConstraintLayout that inflates the location row into itself and tints its icon once,
 * when it is built. setupLocationView fills the row, and showError and hideError switch a
 * validation message on the title. A tap on the row calls selectLocationListener as it stands at
 * tap time, so the listener can be set before or after setup.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.info.location

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.databinding.ViewReportEditInfoRowLocationBinding
import de.galsator.endiosone.oneWidgetReportShared.domain.models.LocationModel
import de.galsator.endiosone.oneWidgetReportShared.domain.models.getFullAddressNonEmpty
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setError

/**
 * CustomView for setting up the SearchLocation-element of the ReportDetail Info-Tab.
 */
class SearchLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is assigned in init, so every method can use it once the constructor returns.
     */
    private lateinit var binding: ViewReportEditInfoRowLocationBinding

    /**
     * The theme is read on first access, which happens during init when the icon is tinted.
     */
    private val secondaryColor by lazy { ThemeComponent.commonColors.secondary }

    /** Listener for SearchLocation-Button to select a location for the report. */
    var selectLocationListener: (() -> Unit)? = null

    init {
        binding = ViewReportEditInfoRowLocationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Refresh location-icon with current theme's color
        binding.itemReportEditInfoLocationImage.apply {
            backgroundTintList = ColorStateList.valueOf(secondaryColor)
            // The icon is tinted with the contrast of the secondary color, so it stays readable on
            // the secondary-tinted background.
            imageTintList = ColorStateList.valueOf(secondaryColor.getContrastingColor())
        }
    }

    /**
     * Setup the location-view (search-location).
     *
     * @param selectedLocation          Location which was selected for the report.
     * @param editable                  If location can be edited or not.
     */
    fun setupLocationView(
        selectedLocation: LocationModel?,
        editable: Boolean
    ) {
        // Every setup call starts by clearing any earlier error, so re-binding a row drops a stale
        // message.
        hideError()

        // When the row is not editable, any earlier click listener is removed.
        if (editable) {
            binding.itemReportEditInfoLayoutLocation.setOnClickListener {
                // A null listener makes the tap do nothing.
                selectLocationListener?.invoke()
            }
        } else {
            binding.itemReportEditInfoLayoutLocation.setOnClickListener(null)
        }

        // A null location clears and hides the value text.
        if (selectedLocation != null) {
            binding.itemReportEditInfoLocationValue.apply {
                text = selectedLocation.getFullAddressNonEmpty()
                visible()
            }
        } else {
            binding.itemReportEditInfoLocationValue.apply {
                text = null
                visibility = View.GONE
            }
        }
    }

    fun showError() {
        // The message comes from a string resource and is shown through the project's setError
        // helper on the title view.
        binding.itemReportEditInfoLocationTitle.setError(R.string.report_edit_details_location_error)
    }

    private fun hideError() {
        binding.itemReportEditInfoLocationTitle.error = null
    }
}
