/*
 * Builds the add-card screen state from the widget's config values and turns user actions into
 * navigation events. Both actions push the same navigation to manual card entry, with a null
 * argument, through localViewEvents.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSyrcon.ui.fragments.AddCardFragmentDirections

class AddCardViewModel(
        application: Application,
        widgetId: Long,
        tileDataContainer: TileDataContainer,
) : BaseViewModel<AddCardState>(application, widgetId, tileDataContainer) {

    /**
     * Null when the widget has no tile data; onViewCreated then emits nothing.
     */
    override val initialState: AddCardState? =
            configValues?.let {
                AddCardState(
                        title = it.addCardTitle,
                        headline = it.addCardHeadline,
                        description = it.addCardDescription,
                        tipVisibility = it.addCardTipp != "" || it.addCardTippImage != "",
                        tipDescription = it.addCardTipp,
                        tipImageVisibility = it.addCardTippImage != "",
                        tipImageUrl = it.addCardTippImage
                )
            }
    fun onCameraPermissionGranted() {
        val navigate = AddCardFragmentDirections.toAddCardManually(null)
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(navigate)
    }

    fun onAddCardManually() {
        val navigate = AddCardFragmentDirections.toAddCardManually(null)
        localViewEvents.value = StatefulViewModel.ViewEvent.NavigateTo(navigate)
    }

}
