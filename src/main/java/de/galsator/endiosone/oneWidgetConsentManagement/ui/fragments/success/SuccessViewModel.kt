/*
 * Keeps no state of its own and turns the success screen's button tap into a navigation event.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.success

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetConsentManagement.ui.fragments.FinishActivityDirection
import kotlinx.coroutines.launch

class SuccessViewModel(application: Application) : StatefulViewModel<Unit>(application) {

    fun goToMain() {
        // send can suspend, so it runs in viewModelScope and is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            _localViewEvents.send(ViewEvent.NavigateTo(FinishActivityDirection()))
        }
    }

}
