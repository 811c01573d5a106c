/*
 * Shows an hour and minute header above a selection view, keeps the chosen time in two fields and
 * mirrors it as two-digit text. Header taps and the selection view's callbacks, which arrive
 * through TimeClickListener, switch between hour and minute mode. The mode shows in which header
 * label gets the full-strength text colour. Colours come from injected theme objects at runtime,
 * and from fixed resources or values in the layout editor.
 */
package de.galsator.endiosone.foundation.views.pickers.time.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.withAlpha
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.pickers.databinding.OnePickerTimeBinding
import de.galsator.endiosone.foundation.views.pickers.time.listener.TimeClickListener
import de.galsator.endiosone.foundation.views.utils.R

import org.koin.core.context.GlobalContext

internal class OneTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TimeClickListener {

    /**
     * Resolved on first use; the textColor initializer below forces this during construction.
     */
    private val colorSecondary: Int by lazy {
        if (isInEditMode) {
            ContextCompat.getColor(context, R.color.colorSecondary)
        } else {
            val commonColors: Colors.Common by GlobalContext.get().inject()
            commonColors.secondary
        }
    }

    /**
     * Writing these fields directly does not refresh the header; setTime and the callbacks do.
     */
    var hourOfDay: Int = 0
    var minute: Int = 0
    /**
     * When false, requests to show minutes are ignored, so only the hour can be picked.
     */
    var minutesEnabled = true

    private val backgroundColors: IntArray by lazy {
        if (isInEditMode) {
            intArrayOf(Color.RED, Color.YELLOW)
        } else {
            val styles: OneStyles by GlobalContext.get().inject()
            // With no gradient in the theme, an empty array is used.
            val gradientColors = styles.view.groupBackgroundStyle.attributes.colorsBackground?.gradient
            gradientColors?.toIntArray() ?: IntArray(0)
        }
    }

    /**
     * Property initializers run in order, so both text colours are fixed here from the secondary
     * colour. The idle colour is the contrasting colour at half alpha.
     */
    private val textColor: Int = getContrastingColor(colorSecondary)
    private val textColorIdle: Int = textColor.withAlpha(HALF_COLOR_ALPHA)

    private val binding = OnePickerTimeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val background = GradientDrawable()
        background.colors = backgroundColors
        this.background = background
        setHeaderColor(binding, colorSecondary)

        setHour(binding)

        binding.hourView.setOnClickListener { showHour(binding) }

        setMinute(binding)

        binding.minuteView.setOnClickListener { showMinutes(binding) }

        for (view in listOf(binding.hourView, binding.timeSeparatorView, binding.minuteView)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.two_and_a_half_grid_unit))
        }

        binding.timeSeparatorView.setTextColor(textColorIdle)

        // Starts in hour mode, so the hour label is highlighted first.
        showHour(binding)

        // The selection view reports back through the TimeClickListener methods below.
        binding.circleView.listener = this
    }

    fun setTime(hourOfDay: Int, minute: Int) {
        this.hourOfDay = hourOfDay
        this.minute = minute

        setHour(binding)
        setMinute(binding)

        // The selection view gets the same time, so the header and the selection agree.
        binding.circleView.setTime(hourOfDay, minute)
    }

    private fun showHour(timeBinding: OnePickerTimeBinding) {
        timeBinding.hourView.setTextColor(textColor)
        timeBinding.minuteView.setTextColor(textColorIdle)
        timeBinding.circleView.switchMinutes(false)
    }

    private fun showMinutes(timeBinding: OnePickerTimeBinding) {
        if (minutesEnabled) {
            timeBinding.hourView.setTextColor(textColorIdle)
            timeBinding.minuteView.setTextColor(textColor)
            timeBinding.circleView.switchMinutes(true)
        }
    }

    private fun setHeaderColor(timeBinding: OnePickerTimeBinding, color: Int) {
        timeBinding.headerLayout.setBackgroundColor(color)
    }

    override fun hourChosen(hour: Int) {
        hourOfDay = hour

        setHour(binding)
    }

    private fun setHour(timeBinding: OnePickerTimeBinding) {
        // Pads to two digits, so 7 becomes 07; the value is shown as stored, with no range check.
        timeBinding.hourView.text = String.format("%02d", hourOfDay)
    }

    override fun showMinutes() {
        showMinutes(binding)
    }

    override fun minuteChosen(minute: Int) {
        // The qualified this names the property, because the parameter has the same name.
        this@OneTimePicker.minute = minute

        setMinute(binding)
    }

    private fun setMinute(timeBinding: OnePickerTimeBinding) {
        timeBinding.minuteView.text = String.format("%02d", minute)
    }

    companion object {
        private const val HALF_COLOR_ALPHA = 128 // 50 % from 255
    }
}
