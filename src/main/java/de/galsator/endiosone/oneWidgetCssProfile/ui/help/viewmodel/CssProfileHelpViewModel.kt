/*
 * Loads help content for one widget and publishes it as a list view state. getHelp fetches from
 * the repository on viewModelScope and maps the result through mapToState. It then builds list
 * items, with a preface taken from the widget's stored configuration, and posts the state.
 * Selecting a question emits that question's answer as a view action event.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.help.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.list.factory.OneHelpItemsFactory
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.oneWidgetCssProfile.config.CssProfileConfigValues
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.request.CssProfileHelpRequest
import de.galsator.endiosone.oneWidgetCssProfile.domain.repository.CssProfileContentHubRepository
import de.galsator.endiosone.oneWidgetCssProfile.ui.help.mappings.mapToViewState

import kotlinx.coroutines.launch

class CssProfileHelpViewModel(
    application: Application,
    widgetId: Long,
    private val repository: CssProfileContentHubRepository,
    private val tileDataContainer: TileDataContainer,
) : StatefulViewModel<OneHelpListViewState>(application) {

    /**
     * This is resolved lazily on first access, which happens inside the mapping. It is null when
     * no tile data exists for widgetId, and then the preface title and image are both null.
     */
    private val widgetConfigValues by lazy {
        tileDataContainer.findTileData(widgetId = widgetId)?.let { CssProfileConfigValues(it) }
    }

    fun getHelp(request: CssProfileHelpRequest) {
        viewModelScope.launch {
            repository.getHelp(request).mapToState {
                val items = OneHelpItemsFactory().createHelpItems(
                    helpTitle = widgetConfigValues?.help?.title,
                    helpImage = widgetConfigValues?.help?.image,
                    sections = it.mapToViewState(),
                    onQuestionClick = this@CssProfileHelpViewModel::onQuestionSelected,
                )
                OneHelpListViewState(items = items)
            }.also { localState.postValue(it) }
        }
    }

    private fun onQuestionSelected(answer: OneHelpAnswerViewState) {
        // The selected answer, which already carries its question title, is sent as a one-off
        // Action event rather than stored in the list state.
        localViewEvents.value = ViewEvent.Action(answer)
    }
}
