/*
 * Supplies the scan card screen's configured texts and turns scan results and manual-entry taps
 * into navigation events posted on localViewEvents.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.ScanCardFragmentDirections

class ScanCardViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer
) : BaseViewModel<ScanCardState>(application, widgetId, tileDataContainer) {

    /**
     * Null without configuration; the texts fill the state by position: title, then headline, then
     * description.
     */
    override val initialState: ScanCardState? = configValues?.run {
        ScanCardState(
            scanCardTitle,
            scanCardHeadline,
            scanCardDescription
        )
    }

    /**
     * Passes the scanned code as the navigation argument.
     */
    fun onQrCodeDetected(code: String) {
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(ScanCardFragmentDirections.toAddCardManually(code))
    }

    /**
     * Same destination as a scan, but with no code argument.
     */
    fun onAddCardManuallyClicked() {
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(ScanCardFragmentDirections.toAddCardManually(null))
    }
}
