/*
 * Function object that passes each stations state unchanged to the map fragment's handler.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

internal class HandleStationsFunction(
    private val receiver: MapEChargingFragment
) : (StationsState) -> Unit {
    override fun invoke(state: StationsState) {
        receiver.handleStations(state)
    }
}
