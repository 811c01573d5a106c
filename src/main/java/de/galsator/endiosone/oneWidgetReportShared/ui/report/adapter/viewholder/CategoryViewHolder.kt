/*
 * Shows a page where the user picks one category from a radio group and reports the choice through
 * updateSelectedCategory. The constructor builds the title and one radio button plus a divider per
 * category from the initial state, checking the one equal to selectedCategory. Later bind calls
 * only swap latestState and reapply the tint, without rebuilding buttons, so the buttons and each
 * newly bound category list must stay in the same order for index lookups to match.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetReportShared.R
import de.galsator.endiosone.oneWidgetReportShared.common.model.Category
import de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.common.PageViewHolder
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.PageViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.report.viewstate.content.CategoryViewState
import de.galsator.endiosone.oneWidgetReportShared.ui.utils.setTextOrGone

class CategoryViewHolder(
    itemView: View,
    pageViewState: PageViewState<CategoryViewState>
) : PageViewHolder<CategoryViewState>(itemView) {

    /**
     * Set by the owner; while null, selections are dropped.
     */
    var updateSelectedCategory: ((Category) -> Unit)? = null

    /**
     * Replaced on every bind; the listener reads it at click time, not at construction.
     */
    private var latestState = pageViewState.contentViewState

    private val radioGroup = itemView.findViewById<RadioGroup>(R.id.item_report_edit_category_radiogroup)
    private val titleTextView: TextView = itemView.findViewById(R.id.item_report_edit_category_title)

    private val secondaryColor by lazy { ThemeComponent.commonColors.secondary }

    // Radio button ids are the category indices, see radioButton()
    private val checkedChangeListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            latestState.categories.getOrNull(checkedId)?.let { category ->
                updateSelectedCategory?.invoke(category)
            }
        }

    /**
     * Checked and unchecked both map to the secondary theme color, so the tint looks the same in
     * either state.
     */
    private val radioButtonColors =
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(secondaryColor, secondaryColor)
        )

    init {
        initTitle()
        initRadioGroup()
    }

    override fun bind(state: PageViewState<CategoryViewState>) {
        latestState = state.contentViewState
        radioGroup.children
            .filterIsInstance<RadioButton>()
            .forEach { radioButton ->
                radioButton.backgroundTintList = radioButtonColors
            }
    }

    private fun initTitle() {
        titleTextView.setTextOrGone(latestState.categoriesTitle)
    }

    private fun initRadioGroup() {
        radioGroup.removeAllViews()

        latestState.categories.forEachIndexed { index, category ->

            radioGroup.addView(radioButton(index, category))
            // A divider follows every button, including the last one.
            radioGroup.addView(divider())

            // Equality with selectedCategory picks the preselected index; if nothing matches, no
            // button is checked.
            if (category == latestState.selectedCategory) {
                radioGroup.check(index)
            }
        }
        // Registered after the initial check so preselecting a button does not invoke
        // updateSelectedCategory.
        radioGroup.setOnCheckedChangeListener(checkedChangeListener)
    }

    private fun radioButton(index: Int, category: Category): View =
        (LayoutInflater.from(itemView.context)
            .inflate(R.layout.view_report_edit_category_radio_button, radioGroup, false) as RadioButton)
            .apply {
                text = category.value
                // The index becomes the view id, e.g. the third category gets id 2, which the
                // listener turns back into categories[2].
                id = index
                tag = category
                setTextColorForAppBackground()
            }

    private fun divider(): View =
        LayoutInflater.from(itemView.context)
            .inflate(R.layout.view_report_edit_category_divider, radioGroup, false)

}
