/*
 * Sizes the map so it fills the height left over by the address picker below it.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.map.model

import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.galsator.endiosone.foundation.views.map.OneMapView
import de.galsator.endiosone.foundation.views.pickers.address.AddressBottomSheetPicker
import de.galsator.endiosone.foundation.views.utils.R

fun OneMapView.adjustHeightEpc(addressPicker: AddressBottomSheetPicker, maxHeight: Int) {
    // The picker overlaps the map by one grid unit, so that part is not subtracted
    val desiredMinHeight = maxHeight - (
            addressPicker.height - resources.getDimensionPixelSize(
                R.dimen.one_grid_unit
            )
            )
    // Replaces the layout params with new full-width ones rather than editing the existing params.
    layoutParams = CoordinatorLayout.LayoutParams(
        CoordinatorLayout.LayoutParams.MATCH_PARENT,
        desiredMinHeight
    )
}
