/*
 * Spaces the overview rows into groups: a row that opens a group (its CssContractsListItemView
 * carries a header title) gets room above it, and the header title is drawn into that room in the
 * app's contrasting text colour. Other rows sit flush under each other.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.contractoverview.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.OneTheme
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.oneWidgetCssContracts.ui.views.CssContractsListItemView

class ContractOverviewItemDecoration(
    context: Context,
    private val theme: OneTheme
) : RecyclerView.ItemDecoration() {

    private val gridUnit = context.resources.getDimensionPixelSize(
        de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit
    )
    private val headerPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = getContrastingColorForAppBackground()
            textSize = gridUnit * 2f
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if ((view as? CssContractsListItemView)?.headerTitle != null) {
            outRect.top = gridUnit * HEADER_UNITS
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) as? CssContractsListItemView ?: continue
            val header = child.headerTitle ?: continue
            c.drawText(header, child.left.toFloat() + gridUnit, child.top - gridUnit.toFloat(), headerPaint)
        }
    }

    companion object {
        private const val HEADER_UNITS = 5
    }
}
