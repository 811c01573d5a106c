/*
 * Launches a coroutine that moves the scaffold's bottom sheet to expanded or collapsed, depending
 * on the shared boolean state.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Brings the bottom sheet in line with the expanded flag.
@OptIn(ExperimentalMaterialApi::class)
fun sheetToggle(
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isSheetExpanded: MutableState<Boolean>,
) {
    // The sheet's expand and collapse are suspend functions that animate, so they need a
    // coroutine, and this function returns before the animation ends.
    coroutineScope.launch {
        // The flag is read when the coroutine starts, not when sheetToggle is called.
        if (isSheetExpanded.value) bottomSheetScaffoldState.bottomSheetState.expand()
        else bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
