/*
 * Applies the filter chosen in the bottom sheet and then collapses the sheet. The main view model
 * gets the filter state with a callback that reloads the list view model's incidents using that
 * same state.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.compose.material.BottomSheetScaffoldState
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.composables.filter.model.FilterBottomSheetUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyFilterAction (
    private val fragment: IncidentListMainFragment,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : Function1<FilterBottomSheetUiState, Unit> {
    override fun invoke(uiState: FilterBottomSheetUiState) {
        // The reload goes through this callback, so the main view model decides when the list is
        // fetched again.
        fragment.mainViewModel.applyIncidentFilter(uiState) {
            fragment.viewModel.getAllIncidentList(uiState)
        }
        // The collapse is launched as soon as the filter call returns and does not depend on when
        // the reload runs.
        coroutineScope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
