/*
 * Feeds form-field overview models into a RecyclerView, building one DataOverviewItemView per row.
 * onBindViewHolder works out whether a row closes its group. The holder then uses that flag and
 * the row's group to choose rounded corners and whether to draw a divider. Theme values are shared
 * by all rows, and rows are diffed by label.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.view.DataOverviewItemView

class DataOverviewAdapter :
    ListAdapter<FormFieldOverviewModel, DataOverviewAdapter.DataOverviewViewHolder>(ItemDiffCallback()) {

    /**
     * These theme values resolve once, on the first bind that needs them. When the theme leaves
     * them unset they fall back to black or a zero radius.
     */
    private val attributes by lazy { ThemeComponent.styles.view.groupBackgroundStyle.attributes }
    private val dividerColor by lazy { (getViewGroupBackgroundSolidColor() ?: Color.BLACK).toSemiTransparentColor()  }
    private val backgroundColor by lazy { attributes.colorsBackground?.solid ?: Color.BLACK }
    private val cornerRadius by lazy { attributes.dimens?.corner?.radius?.toFloat() ?: 0F }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataOverviewViewHolder {
        val view = DataOverviewItemView(parent.context)
        return DataOverviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: DataOverviewViewHolder, position: Int) {
        // A row closes its group when nothing follows it or the next item starts a new group
        // (non-null group). Position 0 follows the same rule, so a one-item list's row closes. For
        // example, with groups [a, null, b, null], position 1 closes because position 2 has a
        // group, and position 3 closes because nothing follows it.
        val isLastInList = if (position >= 0) {
            val next = currentList.getOrNull(position + 1)
            if (next == null) true
            else {
                next.group != null
            }
        } else {
            false
        }
        holder.bind(getItem(position), isLastInList)
    }

    private fun getBackground(
        group: String?,
        lastInList: Boolean,

    ): GradientDrawable {
        // Rows that open a group round their top corners, and closing rows round their bottom
        // corners, at twice the theme radius, so a radius of 8 gives 16.
        val topRadius = if (group != null) cornerRadius * 2 else 0F
        val bottomRadius = if (lastInList) cornerRadius * 2 else 0F
        val drawable = GradientDrawable()
        drawable.setColor(ColorStateList.valueOf(backgroundColor.toSemiTransparentColor()))
        // GradientDrawable reads these values as x/y pairs for top-left, top-right, bottom-right
        // and bottom-left.
        val radii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius,
        )
        drawable.cornerRadii = radii
        return drawable
    }


    inner class DataOverviewViewHolder(private val view: DataOverviewItemView) :
        RecyclerView.ViewHolder(view) {
        fun bind(
            overviewModel: FormFieldOverviewModel,
            isLastInList: Boolean,
        ) {

            view.setupOverviewData(overviewModel)
            view.setBackground(getBackground(overviewModel.group, isLastInList))
            // Closing rows get no divider, so none appears under a group's rounded bottom edge.
            view.setDividerView(
                visibility = !isLastInList,
                color = dividerColor
            )
        }
    }


    private class ItemDiffCallback : DiffUtil.ItemCallback<FormFieldOverviewModel>() {
        override fun areItemsTheSame(
            oldItem: FormFieldOverviewModel,
            newItem: FormFieldOverviewModel
        ): Boolean {
            // Rows are matched by label alone, so DiffUtil treats two fields that share a label as
            // the same item.
            return oldItem.label == newItem.label
        }

        override fun areContentsTheSame(
            oldItem: FormFieldOverviewModel,
            newItem: FormFieldOverviewModel
        ): Boolean {
            return oldItem == newItem
        }
    }

}
