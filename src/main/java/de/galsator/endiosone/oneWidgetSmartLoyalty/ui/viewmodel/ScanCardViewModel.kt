/*
 * Drives the card-scanning screen: it builds the screen texts from config values and turns a
 * scanned code or the manual-entry button into navigation. Both paths post a NavigateTo event into
 * localViewEvents for the fragment to act on.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application

import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardFlow
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.ScanCardFragmentDirections

class ScanCardViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
    private val logger: OneLogger
) :
    BaseViewModel<ScanCardState>(
    application,
    widgetId,
    tileDataContainer
) {
    /**
     * Null when no config values are available.
     */
    override val initialState: ScanCardState? = configValues?.run {
        ScanCardState(
            title = scanCardTitle,
            headline = scanCardHeadline,
            description = scanCardDescription,
        )
    }

    fun onQrCodeDetected(code : String?){
        logger.d(this::class.java.simpleName, "onBarcodeDetected: $code")

        // A null code is only logged; navigation happens only once a value is present, and the
        // code is carried in the Scan flow.
        if (code != null){
            ScanCardFragmentDirections
                .toAddCardResult(AddCardFlow.Scan(code))
                .also {
                    localViewEvents.value = ViewEvent.NavigateTo(it)
                }
        }
    }

    fun onAddCardManuallyClicked(){
        ScanCardFragmentDirections
            .toAddCardManually()
            .also {
                localViewEvents.value = ViewEvent.NavigateTo(it)
            }
    }

}
