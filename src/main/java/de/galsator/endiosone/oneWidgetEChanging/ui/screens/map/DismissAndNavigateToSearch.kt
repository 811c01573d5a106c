/*
 * Dialog action that dismisses the dialog first, then has the map fragment open its search screen.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import de.galsator.endiosone.foundation.views.OneDialog

internal class DismissAndNavigateToSearch(
    private val dialog: OneDialog,
    private val fragment: MapEChargingFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.navigateToSearchScreen()
    }
}
