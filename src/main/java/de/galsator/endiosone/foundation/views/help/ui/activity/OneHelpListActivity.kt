/*
 * Shows the list of frequently asked help questions for one widget, whose id arrives as an intent
 * extra set by the companion's intent(). In onCreate the help Koin modules are reloaded and the
 * view model is created with the widget id and tile name. Its event and state streams are then
 * observed, help loading starts and a screen view is tracked, all before the layout is inflated. A
 * success state fills the list, other states show an error, and progress events toggle the
 * progress indicator.
 */
package de.galsator.endiosone.foundation.views.help.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.ui.AppBarConfiguration
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.foundation.views.help.OneHelpViewModel
import de.galsator.endiosone.foundation.views.help.R
import de.galsator.endiosone.foundation.views.help.databinding.HelpActivityListBinding
import de.galsator.endiosone.foundation.views.help.list.viewstate.OneHelpListViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class OneHelpListActivity :
    OneHelpActivity(R.layout.help_activity_list),
    AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: HelpActivityListBinding
    /**
     * Falls back to -1, the value of UNKNOWN_WIDGET_ID, when the intent carries no widget id.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }
    private val widgetName: String by lazy {
        val tileDataContainer: TileDataContainer by GlobalContext.get().inject()
        // Resolves the container from the global Koin context on first access and yields an empty
        // name when no tile data matches widgetId.
        tileDataContainer.findTileData(widgetId)?.name ?: ""
    }
    /**
     * Created on first access, so widgetId and widgetName are read at that moment and passed as
     * view model parameters.
     */
    private val viewModel: OneHelpViewModel by viewModel {
        parametersOf(widgetId, widgetName)
    }

    override fun getToolbar(): OneToolbar = binding.helpToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading before loading swaps out any previously loaded copy of the help definitions,
        // and it happens before the view model is first touched.
        unloadKoinModules(de.galsator.endiosone.foundation.views.help.di.koinModules)
        loadKoinModules(de.galsator.endiosone.foundation.views.help.di.koinModules)
        // Registers observers whose handlers use binding, which is only assigned on the next line.
        viewModel.set()
        binding = HelpActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar()
    }

    private fun OneHelpViewModel.set() {
        viewEvents().observe(this@OneHelpListActivity, ::handleEventsState)
        state().observe(this@OneHelpListActivity, ::handleViewState)
        loadHelp()
        trackEvent("Häufig gestellte Fragen - Übersicht", eventType = EventType.SCREEN_VIEW)
    }

    private fun handleViewState(state: StatefulViewModel.State<OneHelpListViewState>) {
        when (state) {
            is StatefulViewModel.State.Success -> binding.helpListView.setupHelpList(state.data)
            else -> handleNonSuccessState(state) {
                binding.helpListView.showError()
            }
        }
    }

    private fun handleEventsState(viewEvent: StatefulViewModel.ViewEvent) {
        // Only progress events are acted on, and any other event type is ignored.
        when (viewEvent) {
            is StatefulViewModel.ViewEvent.Progress ->
                binding.helpListView.setProgressVisibility(viewEvent.showProgress)
            else -> Unit
        }
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * No corresponding widget ID was found.
         */
        @Suppress("unused")
        const val UNKNOWN_WIDGET_ID = -1L

        /**
         * Builds the launch intent that carries the widget id read back by widgetId.
         */
        fun intent(context: Context, widgetId: Long) =
            Intent(context, OneHelpListActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }
}
