/*
 * Loads help content for a CSS meter widget and exposes it as list view state. On creation it
 * emits an empty successful state. getHelp then turns the repository result into list items that
 * carry the widget's configured title and image. Selecting a question in those items calls back
 * into this class, which sends the answer out as a one-off view event.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.help.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.views.help.list.factory.OneHelpItemsFactory
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.foundation.views.help.viewstate.OneHelpAnswerViewState
import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel
import de.galsator.oneWidgetAnylineShared.domain.models.HelpSectionModel
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.ui.config.CssMeterConfigValues
import de.galsator.oneWidgetCssMeter.ui.screens.help.mapToViewState
import kotlinx.coroutines.launch

public class CssMeterHelpViewModel(
    application: Application,
    widgetId: Long,
    private val repository: CssMeterRepository,
    private val tileDataContainer: TileDataContainer
) : StatefulViewModel<OneHelpListViewState>(application) {

    /**
     * Resolved on first access from the tile data for widgetId. It stays null when no tile data is
     * found, and the help title and image are then null too.
     */
    public val widgetConfigValues: CssMeterConfigValues? by lazy {
        (tileDataContainer.findTileData(
            widgetId
        ))?.let { widgetData -> CssMeterConfigValues(widgetData) }
    }

    init {
        // Emits an empty list as a success state, so the screen has something to render before any
        // help is loaded.
        viewModelScope.launch {
            _localState.emit(StatefulViewModel.VmState.Success(OneHelpListViewState()))
        }
    }

    public fun getHelp(getHelpModel: GetHelpModel) {
        viewModelScope.launch {
            val result = repository.getHelp(getHelpModel)
            // Each call launches its own coroutine, so overlapping calls emit their states in the
            // order their requests finish.
            val state = result.mapToVmState { help ->
                OneHelpListViewState(
                    items = OneHelpItemsFactory().createHelpItems(
                        helpTitle = widgetConfigValues?.help?.title,
                        helpImage = widgetConfigValues?.help?.image,
                        sections = help.map(HelpSectionModel::mapToViewState),
                        onQuestionClick = ::onQuestionSelected
                    )
                )
            }
            _localState.emit(state)
        }
    }

    private fun onQuestionSelected(
        answerModel: OneHelpAnswerViewState
    ) {
        // The answer goes out as a one-off Action event on the view event channel, not into the
        // list state.
        viewModelScope.launch {
            _localViewEvents.send(
                StatefulViewModel.ViewEvent.Action(answerModel)
            )
        }
    }
}
