/*
 * Shows one title-and-value row on the confirmation page and is created in code by
 * ConfirmationViewHolder. It inflates its layout into itself, tints its icon at construction, and
 * gets its texts only through setup.
 */
package de.galsator.endiosone.oneWidgetReportShared.ui.report.adapter.viewholder.confirm

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetReportShared.databinding.ViewReportEditConfirmLayoutExtraFieldBinding

internal class ExtraFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * First read inside init, so the secondary theme colour is taken when the row is created.
     */
    private val secondaryColor by lazy {
        ThemeComponent.commonColors.secondary
    }

    private val binding =
        ViewReportEditConfirmLayoutExtraFieldBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.itemReportEditConfirmExtraImage.apply {
            backgroundTintList = ColorStateList.valueOf(secondaryColor)
            imageTintList = ColorStateList.valueOf(getContrastingColor(secondaryColor))
        }
    }

    /**
     * Sets both texts on every call, so calling it again replaces them.
     */
    fun setup(title: String, value: String) {
        binding.itemReportEditConfirmExtraText.setText(title)
        binding.itemReportEditConfirmExtraValue.setText(value)
    }
}
