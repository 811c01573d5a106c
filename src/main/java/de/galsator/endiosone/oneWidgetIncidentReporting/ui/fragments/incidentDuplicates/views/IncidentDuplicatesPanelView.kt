/*
 * Builds the classic View counterpart of the duplicates panel as a ConstraintLayout whose children
 * come from a view binding. On creation it styles itself with padding, a rounded tertiary
 * background and contrasting content colours, and it navigates to the duplicates list when tapped.
 * The owner must then call setupConfigData to fill the title and description from the widget
 * config.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.incidentDuplicates.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.config.IncidentReportingConfigValues
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingIncidentDuplicatesPanelViewBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.asColorState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.extensions.getCorneredDrawable

class IncidentDuplicatesPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {


    /**
     * This initializer runs before the init block because it is declared above it, so the bound
     * child views already exist when setupViews uses them.
     */
    private val binding =
        IncidentReportingIncidentDuplicatesPanelViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        val halfPadding =
            resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_and_a_half_grid_unit)
        setPadding(halfPadding, halfPadding, halfPadding, halfPadding)
        background = getCorneredDrawable(ThemeComponent.commonColors.tertiary
            .asColorState())
        // Making the layout clickable and focusable lets the whole panel, not just its children,
        // take taps and keyboard focus.
        isClickable = true
        isFocusable = true

        setupViews()
    }

    private fun setupViews() {
        binding.apply {

            // Content colour contrasts with the tertiary background
            val finalColor = ThemeComponent.commonColors.tertiary.getContrastingColor()

            incidentDuplicatesPanelIconImageView.imageTintList = finalColor.asColorState()
            incidentDuplicatesPanelTitleTextView.setTextColor(finalColor)
            incidentDuplicatesPanelDescriptionTextView.setTextColor(finalColor)

            // findNavController looks up the NavController from this view's hierarchy, so the
            // panel must sit inside a navigation host when it is tapped.
            this@IncidentDuplicatesPanelView.setOnClickListener {
                findNavController().navigate(R.id.incidentDuplicatesListFragment)
            }
        }
    }

    fun setupConfigData(
        tileWidgetConfig: IncidentReportingConfigValues
    ) {
        binding.apply {
            // Reuses the list screen's navigation title as the panel title, so the panel and the
            // screen it opens show the same heading.
            incidentDuplicatesPanelTitleTextView.setText(tileWidgetConfig.incidentDuplicatesListScreenNavTitle)
            incidentDuplicatesPanelDescriptionTextView.setText(tileWidgetConfig.incidentDuplicatesPanelDescription)
        }
    }

}
