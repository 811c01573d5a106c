/*
 * Function object that forwards a selected menu item to the map fragment and returns its Boolean
 * result.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.view.MenuItem

internal class OptionsItemSelectedFunction(
    private val receiver: MapEChargingFragment
) : (MenuItem) -> Boolean {
    override fun invoke(menuItem: MenuItem) = receiver.optionsItemSelected(menuItem)
}
