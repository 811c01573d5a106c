/*
 * A custom header for a bottom sheet that inflates its own binding layout, pads itself by two grid
 * units on every side and tints the close icon with a colour that contrasts with the app
 * background. Callers fill in the header and subheader texts and register the close action.
 * `binding` must be declared before the `init` block, because `init` reads `binding.icClose`.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.station.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportHeaderBottomSheetBinding

class BottomSheetHeader(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = OneWidgetPublicTransportHeaderBottomSheetBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        // One dimension value becomes the padding on all four sides.
        with(twoGridUnit) { setPadding(this, this, this, this) }

        with(binding.icClose) {
            // The icon takes the full tint colour, and its background takes the same colour made
            // more transparent by `withAlpha`.
            imageTintList = ColorStateList.valueOf(tintColor)
            backgroundTintList = ColorStateList.valueOf(tintColor.withAlpha(25))
        }
    }

    private val twoGridUnit: Int
        get() = resources.getDimensionPixelSize(R.dimen.two_grid_unit)

    private val tintColor: Int
        get() = if (isInEditMode) Color.RED else getContrastingColorForAppBackground()

    fun setHeader(text: String) {
        binding.tvHeader.text = text
        // The text view is shown only once text has been set.
        binding.tvHeader.visible()
    }

    fun setSubHeader(text: String) {
        binding.tvSubHeader.text = text
        binding.tvSubHeader.visible()
    }

    fun setOnCloseClickListener(onClickAction: () -> Unit) {
        binding.icClose.setOnClickListener { onClickAction() }
    }
}
