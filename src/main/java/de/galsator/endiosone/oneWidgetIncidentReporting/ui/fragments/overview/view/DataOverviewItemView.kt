/*
 * Renders one overview row for a form field. The row shows a title from the field's label, a
 * subtitle that joins all of the field's entered values, and an optional divider below.
 * setupOverviewData fills the texts and records the field's group in headerTitle for callers to
 * read afterwards. setDividerView is called separately to show or hide the divider and set its
 * colour.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingDataOverviewItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel

class DataOverviewItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * LinearLayout.
     */
    private val binding: IncidentReportingDataOverviewItemBinding = IncidentReportingDataOverviewItemBinding.inflate(LayoutInflater.from(context), this)

    var headerTitle: String? = null
        private set

    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    fun setupOverviewData(overviewModel: FormFieldOverviewModel) = with(binding) {
        this@DataOverviewItemView.headerTitle = overviewModel.group
        dataOverviewItemTitle.text = overviewModel.label
        // joinToString uses its default ", " separator, so values "A" and "B" show as "A, B". A
        // field with no values gives an empty subtitle.
        dataOverviewItemSubtitle.text = overviewModel.body.formFieldValues.joinToString { formFieldValue ->
            formFieldValue.value.toString()
        }
    }

    fun setDividerView(visibility: Boolean, color: Int) {
        val dividerView = binding.dataOverviewItemDivider
        dividerView.visibility = if (visibility) View.VISIBLE else View.GONE
        dividerView.setBackgroundColor(color)
    }
}
