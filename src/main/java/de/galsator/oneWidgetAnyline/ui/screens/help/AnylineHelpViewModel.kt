/*
 * Loads help content for one widget from the repository and publishes it as a help-list view
 * state. Construction seeds an empty successful state. Each getHelp call launches a coroutine and
 * maps the repository result through the section mappers into help items. The title and image of
 * those items come from the widget's config, and the result replaces the state. Selecting a
 * question in those items emits its answer as a view event.
 */
package de.galsator.oneWidgetAnyline.ui.screens.help

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.views.help.list.factory.OneHelpItemsFactory
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.oneWidgetAnyline.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnyline.ui.config.AnylineConfigValues
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel

import kotlinx.coroutines.launch

internal class AnylineHelpViewModel(
    application: Application,
    widgetId: Long,
    private val repository: AnylineRepository,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<OneHelpListViewState>(application) {

    /**
     * Resolved once, on first access. It stays null when no tile data exists for the widget id,
     * and the help title and image are then passed as null.
     */
    val widgetConfigValues by lazy { tileDataContainer
        .findTileData(widgetId)?.let { AnylineConfigValues(it) }
    }

    init {
        // Observers see an empty help list until the first getHelp result is posted.
        localState.value = State.Success(OneHelpListViewState())
    }

    fun getHelp(getHelpModel: GetHelpModel) {
        viewModelScope.launch {
            val repositoryResult = repository.getHelp(getHelpModel)

            val viewState = repositoryResult.mapToState { knowledgeBaseModelList ->
                OneHelpListViewState(
                    items = OneHelpItemsFactory().createHelpItems(
                        helpTitle = widgetConfigValues?.help?.title,
                        helpImage = widgetConfigValues?.help?.image ,
                        sections = knowledgeBaseModelList.map { it.mapToViewState() },
                        onQuestionClick = ::onQuestionSelected
                    )
                )

            }
            localState.postValue(viewState)
        }
    }

    private fun onQuestionSelected(answerModel: OneHelpAnswerViewState) {
        localViewEvents.value = ViewEvent.Action(answerModel)
    }

}
