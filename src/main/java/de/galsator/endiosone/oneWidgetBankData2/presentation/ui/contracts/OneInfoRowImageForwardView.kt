/*
 * Builds an edit icon that is three grid units square and tinted with the theme's secondary
 * colour, for use as a trailing image in a row.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.utils.R

class OneInfoRowImageForwardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * When the view is inflated from XML, the layout params the parent sets after construction
     * replace this size.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.three_grid_unit),
            resources.getDimensionPixelSize(R.dimen.three_grid_unit)
        )
        setImageResource(de.galsator.endiosone.oneWidgetBankData2.R.drawable.ic_iban_edit)
        setColorFilter(ThemeComponent.commonColors.secondary)
    }
}
