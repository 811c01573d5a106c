/*
 * Welcome-screen view model that holds no state of its own (type parameter Nothing); its one
 * action posts a navigate-to-main event to the inherited view-event holder for the screen to act
 * on.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.welcome

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.BaseViewModel

class WelcomeViewModel(
    application: Application,
    widgetId: Long,
    tileDataContainer: TileDataContainer,
) : BaseViewModel<Nothing>(
    application, widgetId,
    tileDataContainer,
) {

    fun goToMain() {
        localViewEvents.value =
            StatefulViewModel.ViewEvent.NavigateTo(WelcomeFragmentDirections.welcomeToMain())
    }

}
