/*
 * Lists the contract subtypes that have their own icon and resolves them from the server's subtype
 * text.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import androidx.annotation.DrawableRes
import de.galsator.endiosone.oneWidgetBudgetBilling.R

enum class ContractSubtype(@DrawableRes val drawableRes: Int) {
    GARDEN_WATER(R.drawable.ic_garden_water),
    RAIN_WATER(R.drawable.ic_rain_water),
    WASTE_WATER(R.drawable.ic_waste_water);

    companion object {
        /**
         * Built once from the constant names, so lookup is exact and case-sensitive.
         */
        private val mapping = values().associateBy(ContractSubtype::name)
        fun fromValue(name: String?): ContractSubtype? {
            // A null or unknown name yields null, and callers then fall back to the type icon.
            return name?.let{ mapping[name] }
        }
    }
}
