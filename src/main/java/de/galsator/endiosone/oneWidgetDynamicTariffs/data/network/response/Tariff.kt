/*
 * Carries a nullable tariff name; unlike the other models, it has no default.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

data class Tariff(
    val name: String?
)
