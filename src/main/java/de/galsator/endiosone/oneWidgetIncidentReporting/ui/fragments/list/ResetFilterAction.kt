/*
 * Resets the incident filter and collapses the bottom sheet. It follows the apply action but takes
 * no state from the sheet.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetFilterAction(
    private val fragment: IncidentListMainFragment,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : Function0<Unit> {
    override fun invoke() {
        // The reset callback supplies a filter state, and that value, not one from the sheet, is
        // used to reload the list.
        fragment.mainViewModel.resetIncidentFilter {
            fragment.viewModel.getAllIncidentList(it)
        }
        // As when applying, the sheet collapses in a launched coroutine because collapse suspends.
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
