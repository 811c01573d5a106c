/*
 * Shows one garbage type as a settings row with its name, a round gradient icon in the type's
 * color and a switch that reports toggles back to the caller. setGarbageType must be called before
 * the row shows any data. It records the type's id, fills the binding and registers the switch
 * listener, and it delegates to setIcon, which builds the icon from the color string.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarSettingsTypeViewBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.OneWidgetGarbageCalendarHelper

@SuppressLint("ViewConstructor")
internal class OneWidgetGarbageCalendarSettingsTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        OneWidgetGarbageCalendarSettingsTypeViewBinding.bind(inflate(context, R.layout.one_widget_garbage_calendar_settings_type_view, this))

    /**
     * Holds the id of the garbage type last bound by setGarbageType and stays null until that
     * call.
     */
    var id: Long? = null

    fun setGarbageType(garbageType: GarbageType, onSwitchClicked: (GarbageType, Boolean) -> Unit, hasType: Boolean) = binding.apply {
        // The qualified receiver makes this assign the view's own property rather than anything
        // reachable through the binding receiver of apply.
        this@OneWidgetGarbageCalendarSettingsTypeView.id = garbageType.id
        typeText.text = garbageType.name ?: ""
        typeText.setTextColorForAppBackground()
        setIcon(garbageTypeColor = garbageType.color)
        // The checked state is set before this call's listener is attached, so the new listener
        // does not fire for the initial hasType value. Each later toggle reports the type and the
        // new state.
        typeSwitch.isChecked = hasType
        typeSwitch.setOnCheckedChangeListener { _, isChecked -> onSwitchClicked(garbageType, isChecked) }
    }

    private fun setIcon(garbageTypeColor: String?)
        = with(binding.typeIconView){
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else. A missing color falls back to gray.
            val color = garbageTypeColor?.let { Color.parseColor(it) } ?: Color.GRAY
            // Draws an oval from the type color at the top to its getEndColor counterpart at the
            // bottom, the same pairing the calendar day shader uses.
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, OneWidgetGarbageCalendarHelper.getEndColor(color))).apply {
                shape = GradientDrawable.OVAL
            }
            // Tints the icon with getContrastingColor of the base color so it stays readable on
            // the gradient.
            setColorFilter(getContrastingColor(color))
        }
}
