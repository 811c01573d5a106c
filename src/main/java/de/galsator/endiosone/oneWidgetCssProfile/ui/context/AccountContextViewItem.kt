/*
 * Builds a selectable list row by wrapping a OneItemInfoRowView. The row gets a fixed documents
 * icon on the left and a check-mark slot on the right. The tint colour drives three things: the
 * icon's background filter, the icon's own tint (the contrasting colour, so it stays readable) and
 * the check mark. Callers use setState to fill the label and the initial check, then setChecked to
 * toggle selection without touching the label.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.context

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.utils.R
import de.galsator.endiosone.foundation.views.utils.setBackgroundColorFilter
import de.galsator.endiosone.foundation.views.utils.visible

class AccountContextViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val infoRowView: OneItemInfoRowView
    /**
     * A square two-grid-unit slot whose tint is fixed at construction. Only its drawable changes
     * afterwards.
     */
    private val ivCheckMark = ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.two_grid_unit),
            resources.getDimensionPixelOffset(R.dimen.two_grid_unit)
        )
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // tintColor has no backing field, so this call reads the theme (or edit-mode red) here
        // even though the getter is declared below.
        imageTintList = ColorStateList.valueOf(tintColor)
    }

    // The layout editor has no theme, so a fixed colour is used there
    private val tintColor: Int
        get() = if (isInEditMode) {
            Color.RED
        } else {
            ThemeComponent.commonColors.secondary
        }

    init {
        // The inner row receives the same attrs and defStyleAttr, so XML attributes set on this
        // view also style the row.
        infoRowView = OneItemInfoRowView(context, attrs, defStyleAttr).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            placeholderRight.apply {
                // The check mark lives in the row's right placeholder, which is made visible here.
                addView(ivCheckMark)
                visible()
            }

            iconView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    iconView.resources,
                    de.galsator.endiosone.oneWidgetCssProfile.R.drawable.css_profile_ic_documents,
                    null
                )
            )
            iconView.setBackgroundColorFilter(tintColor)
            iconView.imageTintList = ColorStateList.valueOf(getContrastingColor(tintColor))
        }
        addView(infoRowView)
    }

    fun setState(label: String, isChecked: Boolean) {
        infoRowView.headerView.apply {
            visible()
            text = label
            // The text colour is reapplied on every call so the label matches the app background.
            setTextColorForAppBackground()
        }
        setChecked(isChecked)
    }

    fun setChecked(isChecked: Boolean) {
        // Unchecked clears the drawable to null, so the slot keeps its size but shows nothing and
        // the label does not shift.
        ivCheckMark.setImageDrawable(
            if (isChecked) ResourcesCompat.getDrawable(
                resources,
                de.galsator.endiosone.oneWidgetCssProfile.R.drawable.css_profile_ic_check,
                null
            ) else null
        )
    }
}
