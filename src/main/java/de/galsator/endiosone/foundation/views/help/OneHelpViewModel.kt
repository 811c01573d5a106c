/*
 * Loads the help content for one widget and publishes it as list state. The query text is built
 * from a resource formatted with the widget id and fetched through the repository. The response
 * becomes a model, then list items titled from the tile's config. Tapping an answer finds its
 * question and opens the detail screen. Progress events surround each load.
 */
package de.galsator.endiosone.foundation.views.help

import android.app.Application
import android.content.Intent

import androidx.lifecycle.viewModelScope

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.foundation.views.help.config.HelpConfigValues
import de.galsator.endiosone.foundation.views.help.data.network.model.query.HelpQuery
import de.galsator.endiosone.foundation.views.help.data.network.model.response.mapToModel
import de.galsator.endiosone.foundation.views.help.data.network.model.viewstate.compareAnswer
import de.galsator.endiosone.foundation.views.help.data.network.model.viewstate.mapToViewState
import de.galsator.endiosone.foundation.views.help.domain.repository.HelpRepository
import de.galsator.endiosone.foundation.views.help.list.factory.OneHelpItemsFactory
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpDetailActivity
import de.galsator.endiosone.foundation.views.utils.getContext

import kotlinx.coroutines.launch

internal class OneHelpViewModel(
        internal val widgetId: Long,
        private val tileDataContainer: TileDataContainer,
        private val helpRepository: HelpRepository,
        internal val localApplication: Application,
        private val analyticsHelper: AnalyticsHelper
) : StatefulViewModel<OneHelpListViewState>(localApplication) {

    /**
     * Looked up on first access from the tile data stored under widgetId. It is null when there is
     * no tile data, and then both the title and the image are passed to the factory as null.
     */
    private val configValues by lazy {
        tileDataContainer.findTileData(widgetId = widgetId)?.let { tileData ->
            HelpConfigValues(tileData)
        }
    }

    fun loadHelp() {
        viewModelScope.launch {
            // Shown before the request and hidden at the end of the same coroutine, so the spinner
            // stays up until the new state has been posted.
            localViewEvents.postValue(ViewEvent.Progress(showProgress = true))

            val helpQueryString = localApplication.getString(de.galsator.endiosone.foundation.views.help.R.string.help_query, widgetId.toString())
            val helpQuery = HelpQuery(
                    query = helpQueryString,
                    widgetId = widgetId
            )

            // mapToState turns the repository result into state; the lambda builds the list only
            // from the response it is given.
            localState.postValue(helpRepository.getHelp(helpQuery).mapToState {

                // Kept in the closure so that the click listener can later search the same
                // sections that were rendered.
                val helpModel = it.mapToModel()
                // On a tap, every section's questions are flattened and the first one whose
                // compareAnswer matches the tapped view state is used.
                OneHelpListViewState(
                        items = OneHelpItemsFactory().createHelpItems(
                                helpTitle = configValues?.helpTitle,
                                helpImage = configValues?.helpImage,
                                sections = helpModel.sections.mapToViewState(),
                                onQuestionClick = {

                                    val question = helpModel.sections
                                            .flatMap { section ->
                                                section.questions
                                            }.firstOrNull { question ->
                                                question.compareAnswer(it)
                                            }

                                    val helpTitle = question?.title ?: localApplication.getString(de.galsator.endiosone.foundation.views.help.R.string.help_title)

                                    val detailIntent = Intent(getContext(), OneHelpDetailActivity::class.java).apply {
                                        // The new-task flag lets startActivity run from
                                        // getContext() even when that is not an activity context.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        putExtra("widgetId", widgetId)
                                        // Falls back to the generic help title string when no
                                        // question matched the tapped answer.
                                        putExtra("question", helpTitle)
                                        // The tapped answer's view state itself is passed along,
                                        // so it must be a type that putExtra accepts.
                                        putExtra("view_state", it)
                                    }

                                    getContext().startActivity(detailIntent)
                                }
                        )
                )
            })

            localViewEvents.postValue(ViewEvent.Progress(showProgress = false))
        }
    }

    /**
     * Arguments are passed to analyticsHelper in a different order, with eventType first; the
     * screen name and content id may be null.
     */
    fun trackEvent(screenName: String? = null, contentId: String? = null, eventType: EventType) {
        analyticsHelper.trackEvent(eventType, screenName, contentId)
    }
}
