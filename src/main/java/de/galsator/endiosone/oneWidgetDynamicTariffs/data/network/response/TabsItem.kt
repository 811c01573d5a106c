/*
 * Pairs a tab label with its MainNavigationTabItem type, both nullable.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

data class TabsItem(
    val label: String? = null,
    val type: MainNavigationTabItem? = null
)
