/*
 * Collapses a bottom sheet when invoked, so it can be passed wherever a no-argument callback is
 * expected.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollapseSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) : Function0<Unit> {
    override fun invoke() {
        // collapse is a suspending call, so it runs in a coroutine launched from the given scope
        // rather than blocking the caller.
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
