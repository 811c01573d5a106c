/*
 * Dialog action that dismisses the dialog first, then has the map fragment move to a location.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import de.galsator.endiosone.foundation.views.OneDialog

internal class DismissAndMoveToLocation(
    private val dialog: OneDialog,
    private val fragment: MapEChargingFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.moveToLocation()
    }
}
