/*
 * Custom layout that asks whether the user lives in a house or an apartment, showing an icon and a
 * label for each option. The constructor inflates the layout and resolves the child views. setup
 * must then be called to load icons from the configs and apply background-aware tint and text
 * colours. isLivingInHouse reads the answer back.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model.ComparisonScreenConfigsValues

internal class HouseSituationRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val rbHouse: OneRadioButton
    private val rbApartment: OneRadioButton
    private val ivHouse: ImageView
    private val ivApartment: ImageView

    init {
        // Layout groups skip their own drawing by default; this turns that off.
        setWillNotDraw(false)
        // Inflation must come before the lookups below, which search the children it adds.
        inflate(context, R.layout.view_housing_situation, this)
        rbHouse = findViewById(R.id.rbHouse)
        rbApartment = findViewById(R.id.rbApartment)
        ivHouse = findViewById(R.id.ivHouse)
        ivApartment = findViewById(R.id.ivApartments)
    }

    /**
     * Only the house button is read, so if neither option is checked the result is false, the same
     * as choosing apartment.
     */
    fun isLivingInHouse(): Boolean {
        return rbHouse.isChecked
    }

    /**
     * Only the two icons come from the configs; both labels are fixed string resources.
     */
    fun setup(configs: ComparisonScreenConfigsValues) {
        ivHouse.apply {
            setIconTintForAppBackground()
            load(configs.housingSituationIconHouse)
        }

        ivApartment.apply {
            setIconTintForAppBackground()
            load(configs.housingSituationIconFlat)
        }

        rbHouse.apply {
            text = getString(R.string.one_widget_consumption_house)
            setTextColorForAppBackground()
        }

        rbApartment.apply {
            text = getString(R.string.one_widget_consumption_apartment)
            setTextColorForAppBackground()
        }
    }
}
