/*
 * A RecyclerView item decoration that insets every item by the theme's view-item spacing and draws
 * a rounded, filled background behind each child. The fill colour, corner radius and spacing come
 * from OneAttributes in the Koin root scope.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.ViewAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.theme.utils.toPx

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class CinemaTileItemDecoration(private val radius: Float? = null) :
    RecyclerView.ItemDecoration() {

    /**
     * Although this is declared lazy, the paint and padding initializers read it during
     * construction, so Koin must already provide OneAttributes when the decoration is created.
     */
    private val attributes by GlobalContext.get().scopeRegistry.rootScope
        .inject<OneAttributes>(mode = KoinPlatformTools.defaultLazyMode())
    private val viewItemStyle: ViewAttributes
        get() = attributes.viewItem

    private val paint =
        Paint().also {
            // If the theme defines no solid background, the paint is given colour value 0.
            it.color = (viewItemStyle.colorsBackground?.solid ?: 0)
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
        }

    private fun getCornerRadius(): Float {
        // An explicit constructor radius takes precedence over the theme's corner radius. Without
        // either one, the corners are square.
        return radius ?: (viewItemStyle.dimens?.corner?.radius ?: 0).toPx().toFloat()
    }

    private val padding = viewItemStyle.dimens?.spacing.toPx()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Each item gets the same inset on all four sides. Adjacent items are therefore separated
        // by twice the padding; with padding 8 px, the gap is 16 px.
        outRect.set(
            padding,
            padding,
            padding,
            padding
        )

        // The parent gets the same padding, so its edge gaps equal the gaps between items. For
        // example, 8 px of parent padding plus an 8 px item inset gives 16 px.
        parent.setPadding(
            padding,
            padding,
            padding,
            padding
        )
    }

    /**
     * onDraw runs before the children are drawn, so each rounded rectangle appears behind its item
     * view.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        parent.children.forEach {
            drawBackground(canvas, it)
        }
    }

    private fun drawBackground(canvas: Canvas, child: View) {
        // The rectangle uses the child's bounds only, so the inset area around each item stays
        // unpainted.
        canvas.drawRoundRect(
            child.left.toFloat(),
            child.top.toFloat(),
            child.right.toFloat(),
            child.bottom.toFloat(),
            getCornerRadius(),
            getCornerRadius(),
            paint
        )
    }
}
