/*
 * Maps a contract's type string to an icon drawable; for water the subtype picks the icon instead,
 * and any unlisted type falls back to a generic icon.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.contracts.model

import androidx.annotation.DrawableRes
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts.ConsumptionCssContract

@DrawableRes
fun ConsumptionCssContract.getTypeDrawableId() =
    when (type) {
        "DISTRICT_HEATING" -> R.drawable.ic_district_heating
        "ELECTRICITY" -> R.drawable.ic_electricity
        "GAS" -> R.drawable.ic_gas
        "WATER" ->
            when (subtype) {
                "GARDEN_WATER" -> R.drawable.ic_garden_water
                "RAIN_WATER" -> R.drawable.ic_rain_water
                "WASTE_WATER" -> R.drawable.ic_waste_water
                else -> R.drawable.ic_water
            }
        else -> R.drawable.ic_other
    }
