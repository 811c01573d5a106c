/*
 * Wraps the list fragment as a MenuItem-to-Boolean function that passes each selected item to its
 * optionsItemSelected and returns that result.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import android.view.MenuItem

private class OptionsItemSelectedHandler(
    private val fragment: IncidentListMainFragment
) : (MenuItem) -> Boolean {

    override fun invoke(menuItem: MenuItem): Boolean = fragment.optionsItemSelected(menuItem)
}
