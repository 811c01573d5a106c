/*
 * Finds the controller of the activity's nav host fragment, through which every graph change in
 * the activity is made.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.activities

import androidx.navigation.NavController
import androidx.navigation.findNavController
import de.galsator.endiosone.oneWidgetCssContracts.R

internal fun MainCssContractsActivity.getNavController(): NavController
    = findNavController(R.id.css_contracts_activity_main_nav_host_fragment)
