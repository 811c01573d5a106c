/*
 * Vertical yes/no choice about electrical water heating, built from two info rows. Each row shows
 * a water icon and a label, and has a radio button in its right-hand placeholder. The two buttons
 * are created in code and kept mutually exclusive by their listeners. "Yes" starts checked, so the
 * answer is true until the user picks "no".
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetConsumption.css.R

internal class WaterHeatingRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val rbYes: OneRadioButton
    private val rbNo: OneRadioButton

    init {
        setWillNotDraw(false)

        inflate(context, R.layout.view_water_heating, this)
        orientation = VERTICAL
        // Both buttons must exist before setupRadioButtonView runs, because it wires each one to
        // the other.
        rbYes = OneRadioButton(context).apply { isChecked = true }
        rbNo = OneRadioButton(context)

        val rowViewYes = findViewById<OneItemInfoRowView>(R.id.rowViewYes)
        setupRadioButtonView(rowViewYes, R.string.one_widget_consumption_yes)

        val rowViewNo = findViewById<OneItemInfoRowView>(R.id.rowViewNo)
        setupRadioButtonView(rowViewNo, R.string.one_widget_consumption_no)
    }

    // returns false when "no" is selected
    fun isElectricalWaterHeatingSelected(): Boolean {
        return rbYes.isChecked
    }

    /**
     * The string resource id selects the row's button: the "yes" id picks rbYes, and any other id
     * picks rbNo. For example, passing the "no" id gives rbNo with rbYes as the other button, so
     * checking "no" clears "yes". Only the "yes" row shows an arrow. Each button can be added to
     * only one row, so each id must be used just once.
     */
    private fun setupRadioButtonView(viewItem: OneItemInfoRowView, selectedRradioButton: Int) {
        val radioButton = if (selectedRradioButton == R.string.one_widget_consumption_yes) rbYes else rbNo
        val otherRadioButton = if (selectedRradioButton == R.string.one_widget_consumption_yes) rbNo else rbYes
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) otherRadioButton.isChecked = false
        }

        val headerViewState = OneHeaderViewState(viewItem.context.getString(selectedRradioButton)).apply {
            colorHeaderForAppBackground = false
        }
        val iconStart = ResourcesCompat.getDrawable(viewItem.resources, R.drawable.ic_water, null).let {
            OneItemInfoIconViewState(
                iconDrawable = it,
                tintIconBackground = true
            )
        }

        viewItem.setup(
            OneItemInfoRowViewState(
            headerState = headerViewState,
            iconViewState = iconStart))
        // The placeholder is made visible and then receives this row's radio button.
        viewItem.placeholderRight.let {
            it.visible()
            it.addView(radioButton)
        }
        viewItem.applyDynamicTextColor()
    }
}
