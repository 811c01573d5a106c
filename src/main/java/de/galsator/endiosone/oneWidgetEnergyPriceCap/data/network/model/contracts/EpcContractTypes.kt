/*
 * Lists the known contract types and gives each the drawable shown for it.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import androidx.annotation.DrawableRes
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R

/**
 * Constant names must equal a contract's type string exactly, because EpcContract.getContractType
 * resolves them with valueOf.
 */
enum class EpcContractTypes(@DrawableRes val drawableRes: Int) {
    ELECTRICITY(R.drawable.ic_electricity),
    GAS(R.drawable.ic_gas),
    DISTRICT_HEATING(R.drawable.ic_district_heating),
    WATER(R.drawable.ic_water),
    OTHER(R.drawable.ic_other);
}
