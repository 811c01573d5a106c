/*
 * Models the supported contract kinds as singleton objects, each bound to a drawable icon. Maps
 * the server's type string onto them.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.inApp

import androidx.annotation.DrawableRes
import de.galsator.endiosone.oneWidgetBudgetBilling.R

sealed class ContractType(@DrawableRes val iconRes: Int) {
    object Water : ContractType(R.drawable.budget_billing_energy_water)
    object Heating : ContractType(R.drawable.budget_billing_energy_heat)
    /**
     * Uses the same icon as Heating, so both heat kinds look alike but remain distinct types.
     */
    object DistrictHeating : ContractType(R.drawable.budget_billing_energy_heat)
    object Gas : ContractType(R.drawable.budget_billing_energy_gas)
    object Electricity : ContractType(R.drawable.budget_billing_energy_electricity)
    object Other : ContractType(R.drawable.budget_billing_energy_other)

    companion object {

        private const val SERVER_NAME_WATER = "WATER"
        private const val SERVER_NAME_HEAT = "HEAT"
        private const val SERVER_NAME_DISTRICT_HEATING = "DISTRICT_HEATING"
        private const val SERVER_NAME_GAS = "GAS"
        private const val SERVER_NAME_ELECTRICITY = "ELECTRICITY"

        /**
         * Matches the server name exactly. Null, unknown or differently cased names all map to
         * Other, so every contract still gets an icon; for example, "water" gives Other.
         */
        internal fun getContractTypeFromServerName(serverName: String?) = when (serverName) {
            SERVER_NAME_WATER -> Water
            SERVER_NAME_HEAT -> Heating
            SERVER_NAME_DISTRICT_HEATING -> DistrictHeating
            SERVER_NAME_GAS -> Gas
            SERVER_NAME_ELECTRICITY -> Electricity
            else -> Other
        }
    }
}
