/*
 * Expands a filter bottom sheet once, on the first state change the behavior reports, then stops
 * listening.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.galsator.endiosone.foundation.views.pickers.filter.OneFilterBottomSheet

internal class ActionFilterBottomSheetCallback(
    private val behavior: BottomSheetBehavior<View>,
    private val sheet: OneFilterBottomSheet
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Removing the callback before expanding keeps any state change the expand causes from
        // reaching it again.
        behavior.removeBottomSheetCallback(this)
        sheet.expand()
    }
}
