/*
 * Function object that hands a drawable to the map fragment's cluster setup, adding no logic
 * itself.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.graphics.drawable.Drawable

internal class SetupClusterFunction(
    private val receiver: MapEChargingFragment
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        receiver.setupCluster(drawable)
    }
}
