/*
 * Sizes the map to full width and to maxHeight minus the part of the address picker that overlaps
 * it. The picker's height must already be measured.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.addressSelection

import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import de.galsator.endiosone.foundation.views.map.OneMapView
import de.galsator.endiosone.foundation.views.pickers.address.AddressBottomSheetPicker
import de.galsator.endiosone.foundation.views.utils.R

internal fun OneMapView.adjustHeight(
	addressPicker: AddressBottomSheetPicker,
	maxHeight: Int,
) {
	// Example: a 400px picker and an 8px grid unit give a padding of 392, so a maxHeight of 1200
	// gives a height of 808.
	val sheetPadding = addressPicker.height - resources.getDimensionPixelSize(R.dimen.one_grid_unit)
	val lp = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (maxHeight - sheetPadding))
	layoutParams = lp
}
