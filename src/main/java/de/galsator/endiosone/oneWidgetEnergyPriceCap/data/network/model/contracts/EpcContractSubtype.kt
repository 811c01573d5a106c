/*
 * Maps contract subtype names to their icons, looking each one up by its exact constant name.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import androidx.annotation.DrawableRes
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R

enum class EpcContractSubtype(@DrawableRes val drawableRes: Int) {
    GARDEN_WATER(R.drawable.ic_garden_water),
    RAIN_WATER(R.drawable.ic_rain_water),
    WASTE_WATER(R.drawable.ic_waste_water);

    companion object {
        private val mapping = values().associateBy(EpcContractSubtype::name)
        /**
         * Returns null rather than throwing when no constant matches, for example for "SEWAGE".
         */
        fun fromValue(name: String) = mapping[name]
    }
}
