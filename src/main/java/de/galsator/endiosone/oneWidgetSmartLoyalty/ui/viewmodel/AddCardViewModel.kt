/*
 * Drives the add-card screen by turning this widget's config values into an AddCardState, which
 * the base class emits when the view is created. The two handlers only write navigation events to
 * localViewEvents: one goes to card scanning after camera permission is granted, the other to
 * manual card entry.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.viewmodel

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments.AddCardFragmentDirections

class AddCardViewModel(
    application: Application, widgetId: Long, tileDataContainer: TileDataContainer
) : BaseViewModel<AddCardState>(application, widgetId, tileDataContainer) {

    /**
     * Null when the widget has no config, so onViewCreated emits nothing. The tip block shows if
     * either the tip text or the tip image is non-empty; for example, empty text with an image URL
     * sets both tipVisibility and tipImageVisibility to true.
     */
    override val initialState: AddCardState? =
        configValues?.let {
            AddCardState(
                title = it.addCardTitle,
                headline = it.addCardHeadline,
                description = it.addCardDescription,
                tipVisibility = it.addCardTipp.isNotEmpty() || it.addCardTippImage.isNotEmpty(),
                tipDescription = it.addCardTipp,
                tipImageVisibility = it.addCardTippImage.isNotEmpty(),
                tipImageUrl = it.addCardTippImage
            )
        }

    fun onCameraPermissionGranted() {
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(AddCardFragmentDirections.toScanCard())
    }

    fun onAddCardManually() {
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(AddCardFragmentDirections.toAddCardManually())
    }
}
