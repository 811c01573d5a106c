/*
 * Adds spacing around the payment rows of a RecyclerView and paints a rounded, semi-transparent
 * card in the theme background color behind each attached child. onDraw runs before the children
 * are drawn, so the cards sit underneath the rows. The corner radius and paint color are read from
 * ThemeComponent once, at construction, while the grid-unit spacing is looked up on every offset
 * call.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.utils.R

class PaymentsListItemDecoration(private val resources: Resources) : RecyclerView.ItemDecoration() {

	private val attributes get() = ThemeComponent.attributes
	private val twoGridUnit get() = resources.getDimensionPixelOffset(R.dimen.two_grid_unit)
	/**
	 * Falls back to square corners (0) when the theme defines no view-group corner radius.
	 */
	private val radius = attributes.viewGroup.dimens?.corner?.toPx() ?: 0F

	private val themeBgColor get() = ThemeComponent.theme.attributes.app.background.solid

	private val paint = Paint().apply {
		color = themeBgColor.toSemiTransparentColor()
		style = Paint.Style.FILL
		isAntiAlias = true
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		// No top offset: each row adds two grid units below itself, so rows end up exactly two
		// grid units apart.
		outRect.set(twoGridUnit, 0, twoGridUnit, twoGridUnit)
	}

	override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		// Only currently attached children are visited, so cards are drawn just for rows on
		// screen.
		parent.children.forEach { child ->
			child.toRectF().run {
				canvas.drawRoundRect(this, radius, radius, paint)
			}
		}
	}

	/**
	 * With the default margins of 0, the rectangle matches the child's layout bounds in parent
	 * coordinates.
	 */
	private fun View.toRectF(topMargin: Float = 0F, bottomMargin: Float = 0F) =
		RectF(left.toFloat(), top.toFloat() + topMargin, right.toFloat(), bottom.toFloat() + bottomMargin)
}
