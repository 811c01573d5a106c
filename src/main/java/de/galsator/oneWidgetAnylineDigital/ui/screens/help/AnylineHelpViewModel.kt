/*
 * Backs the help screen. It starts with an empty success state, and on request it loads help
 * sections from the repository. It builds the list items from those sections together with the
 * widget's configured help title and image, then emits the result as the screen state. Picking a
 * question is sent separately, as a view action that carries the answer.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.help

import android.app.Application

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.endiosone.foundation.views.help.list.factory.OneHelpItemsFactory
import de.galsator.oneWidgetAnylineDigital.domain.repository.network.AnylineRepository
import de.galsator.oneWidgetAnylineDigital.ui.config.AnylineConfigValues
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel

import kotlinx.coroutines.launch

internal class AnylineHelpViewModel(
    application: Application,
    widgetId: Long,
    private val repository: AnylineRepository,
    private val tileDataContainer: TileDataContainer,
) : StatefulViewModel<OneHelpListViewState>(application) {

    /**
     * Emits an empty list state at creation, so the screen is already in Success before getHelp
     * has loaded anything.
     */
    init {
        viewModelScope.launch {
            _localState.emit(
                VmState.Success(OneHelpListViewState())
            )
        }
    }

    /**
     * The tile data is looked up once, on first access. If no tile data exists for widgetId, this
     * is null, and the factory then gets a null title and image.
     */
    val widgetConfigValues: AnylineConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { AnylineConfigValues(it) }
    }

    fun getHelp(getHelpModel: GetHelpModel) {
        viewModelScope.launch {
            // Only the mapping block is written here. Whatever state mapToVmState returns for the
            // repository result is emitted unchanged.
            repository.getHelp(getHelpModel).mapToVmState {
                val factory = OneHelpItemsFactory()
                val title = widgetConfigValues?.help?.title
                val image = widgetConfigValues?.help?.image
                // Each section goes through its mapToViewState, which also sorts the section's
                // questions by title.
                val helpSectionModels = it.map { it.mapToViewState() }
                OneHelpListViewState(
                    items = factory.createHelpItems(
                        helpTitle = title,
                        helpImage = image,
                        sections = helpSectionModels,
                        onQuestionClick = ::onQuestionSelected
                    )
                )
            }.let {
                _localState.emit(it)
            }
        }
    }

    /**
     * The factory's items call this when a question is picked. The answer goes out as a view event
     * and is not stored in the screen state.
     */
    private fun onQuestionSelected(answerModel: OneHelpAnswerViewState) {
        viewModelScope.launch {
            _localViewEvents.send(ViewEvent.Action(answerModel))
        }
    }
}
