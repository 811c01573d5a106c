/*
 * Builds the small forward arrow placed at the right end of an invoice row, sized two grid units
 * square and tinted with the theme's secondary colour.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.R
import org.koin.core.context.GlobalContext

class OneInfoRowImageForwardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {
    init {
        // FrameLayout params fix the size before the view is added to its parent.
        layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.two_grid_unit),
            resources.getDimensionPixelSize(R.dimen.two_grid_unit),
        )
        setImageResource(de.galsator.endiosone.foundation.views.tile.R.drawable.ic_arrow_right)

        // The delegate resolves on the next line, so Koin must be running whenever this view is
        // constructed.
        val colors: Colors.Common by GlobalContext.get().inject()
        setColorFilter(
            colors.secondary
        )
    }
}
