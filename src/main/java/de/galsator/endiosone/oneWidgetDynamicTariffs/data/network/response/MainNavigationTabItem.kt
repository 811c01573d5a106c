/*
 * Enumerates the four main navigation tabs, with ordinals following declaration order.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

enum class MainNavigationTabItem {
    PRICE,
    CONSUMPTION,
    COST,
    OPTIMIZATION
}
