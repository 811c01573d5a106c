/*
 * Handles a tap on a price group by index. An enabled group becomes the active price index;
 * otherwise the shared group dialog state is filled so a dialog appears.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.fragments.overview.composables.contents

import androidx.compose.runtime.MutableState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.PricesViewModel
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.DialogUiState
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewstates.PricesViewState

internal class GroupSelection(
    private val viewState: PricesViewState,
    private val viewModel: PricesViewModel,
    private val groupDialogUiState: MutableState<DialogUiState?>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // getOrNull gives null for an out-of-range index, so that case takes the dialog branch
        // instead of throwing; index 5 with three groups shows the disabled dialog.
        viewState.groups.getOrNull(index).let {
            if (it?.enabled == true) {
                viewModel.activePriceIndex = index
            } else {
                groupDialogUiState.value = viewState.groupDisabledUiState
            }
        }
    }
}
