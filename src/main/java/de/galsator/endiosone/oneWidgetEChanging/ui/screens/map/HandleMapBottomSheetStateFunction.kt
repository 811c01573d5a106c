/*
 * Function object that forwards each bottom sheet state to the map fragment's handler, without
 * filtering or transforming it.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import de.galsator.endiosone.oneWidgetEChanging.ui.screens.map.models.MapBottomSheetState

internal class HandleMapBottomSheetStateFunction(
    private val receiver: MapEChargingFragment
) : (MapBottomSheetState) -> Unit {
    override fun invoke(mapBottomSheetState: MapBottomSheetState) {
        receiver.handleMapBottomSheetState(mapBottomSheetState)
    }
}
