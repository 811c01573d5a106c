/*
 * Maps a contract's type and subtype strings to a fixed set of singleton categories, each carrying
 * the drawable used as its icon. fromContractType turns raw strings into a category, and every
 * input yields some category. Water contracts sit under a nested sealed parent, so callers can
 * match any water kind through WaterType and still get the specific icon.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.domain.model

import androidx.annotation.DrawableRes
import de.galsator.endiosone.oneWidgetDynamicTariffs.R

internal sealed class ContractTypes(@DrawableRes val iconRes: Int) {

    object Electricity : ContractTypes(R.drawable.ic_dynamic_tariffs_electricity)
    object GasHeating : ContractTypes(R.drawable.ic_dynamic_tariffs_gas_heating)
    object Other : ContractTypes(R.drawable.ic_dynamic_tariffs_other)
    /**
     * Passes the icon straight up to ContractTypes. The parent is sealed, so a when over WaterType
     * stays exhaustive with these four objects.
     */
    sealed class WaterType(@DrawableRes iconRes: Int) : ContractTypes(iconRes) {
        object Garden : WaterType(R.drawable.ic_dynamic_tariffs_water_garden)
        object Rain : WaterType(R.drawable.ic_dynamic_tariffs_water_rain)
        object Water : WaterType(R.drawable.ic_dynamic_tariffs_water)
        object Waste : WaterType(R.drawable.ic_dynamic_tariffs_water_waste)
    }

    companion object {

        private const val CONTRACT_TYPE_ELECTRICITY = "ELECTRICITY"
        private const val CONTRACT_TYPE_GAS = "GAS"
        private const val CONTRACT_TYPE_DISTRICT_HEATING = "DISTRICT_HEATING"
        private const val CONTRACT_TYPE_WATER = "WATER"

        private const val CONTRACT_TYPE_WATER_GARDEN = "GARDEN_WATER"
        private const val CONTRACT_TYPE_WATER_RAIN = "RAIN_WATER"
        private const val CONTRACT_TYPE_WATER_WASTE = "WASTE_WATER"

        /**
         * Matching is exact and case-sensitive, and a null or unknown type falls to Other. subType
         * is read only when type is WATER, so ("WATER", null) gives WaterType.Water while ("GAS",
         * "RAIN_WATER") gives GasHeating.
         */
        fun fromContractType(type: String?, subType: String?): ContractTypes {
            return when (type) {
                CONTRACT_TYPE_ELECTRICITY -> Electricity
                CONTRACT_TYPE_GAS -> GasHeating
                // District heating shares the gas heating category and icon.
                CONTRACT_TYPE_DISTRICT_HEATING -> GasHeating
                CONTRACT_TYPE_WATER -> {
                    when (subType) {
                        CONTRACT_TYPE_WATER_GARDEN -> WaterType.Garden
                        CONTRACT_TYPE_WATER_RAIN -> WaterType.Rain
                        CONTRACT_TYPE_WATER_WASTE -> WaterType.Waste
                        else -> WaterType.Water
                    }
                }
                else -> Other
            }
        }
    }
}
