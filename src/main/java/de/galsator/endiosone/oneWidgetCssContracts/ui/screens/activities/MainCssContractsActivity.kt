/*
 * Hosts the contracts widget screen and chooses its navigation graph from view-model state. On
 * create it reloads the widget's Koin modules and tracks an opening event. It then sets up the
 * toolbar, collects the state flow in the lifecycle scope and asks whether the user has visited. A
 * not-visited user gets the graph with a welcome screen. A visited user triggers a login check:
 * logged in installs the plain graph, and logged out launches sign-in. A successful sign-in also
 * installs the plain graph, and any other result closes the activity.
 */
package de.galsator.endiosone.oneWidgetCssContracts.ui.screens.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.oneWidgetCssContracts.R
import de.galsator.endiosone.oneWidgetCssContracts.databinding.CssContractsActivityMainBinding
import de.galsator.endiosone.oneWidgetCssContracts.di.contractsKoinModules
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.CssContractsAction
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.CssContractsState
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.main.MainCssContractsViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainCssContractsActivity(): AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    companion object {
        const val EXTRA_WIDGET_ID: String = "widgetId"

        /**
         * Builds the launch intent that callers should use, because the view model takes its
         * widget id from this extra.
         */
        fun callingIntent(context: Context, widgetId: Long): Intent =
            Intent(context, MainCssContractsActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }

    private val viewModel: MainCssContractsViewModel by viewModel {
        // Without the extra, the view model receives -1 as the widget id.
        parametersOf(intent.getLongExtra(EXTRA_WIDGET_ID, -1L))
    }
    private val logger: OneLogger by inject()
    private val colors: Colors.Common by inject()
    private val actionController: UserActionController by inject()

    private lateinit var binding: CssContractsActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading first means that a new instance of the activity does not load the same module
        // definitions a second time.
        unloadKoinModules(contractsKoinModules)
        loadKoinModules(contractsKoinModules)

        viewModel.trackEvent(eventType = EventType.WIDGET_OPENED)

        binding = CssContractsActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cssContractsActivityMainToolbar.also {
            setup(
                toolbar = it,
                secondaryColor = colors.secondary,
            )
        }
        // handleState runs only while this collection is active, and the collection is bound to
        // the activity's lifecycle scope.
        viewModel.stateFlow
            .onEach(::handleState)
            .launchIn(lifecycleScope)
        applyTheming()

        // trySend does not suspend: if the channel cannot accept the action right now, the action
        // is dropped rather than queued.
        viewModel.action.trySend(CssContractsAction.CheckUserVisited)
    }

    private fun setup(toolbar: OneToolbar, secondaryColor: Int) {
        setSupportActionBar(toolbar)
        // If the toolbar has no overflow icon, no tint is applied.
        toolbar.overflowIcon?.colorFilter = secondaryColor.toColorFilter()

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun handleState(state: CssContractsState) {
        logger.d(MainCssContractsActivity::class.java.simpleName, "handleState:state: $state")
        when (state) {
            is CssContractsState.UserLoggedIn -> {
                val navGraph = R.navigation.css_contracts_nav_graph
                getNavController().setGraph(navGraph)
            }
            is CssContractsState.UserLoggedOut -> {
                authResultLauncher.launch(actionController.getAuthIntent(this, true))
            }
            is CssContractsState.UserNotVisited -> {
                val navGraph = R.navigation.css_contracts_nav_graph_with_welcome
                getNavController().setGraph(navGraph)
            }
            is CssContractsState.UserVisited -> {
                // A returning user goes through a second check before any graph is set, so the
                // graph is only installed by a later state or by the sign-in result.
                viewModel.action.trySend(CssContractsAction.CheckUserLoggedIn)
            }
            is CssContractsState.Idle -> {  }
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is constructed and before it starts, as the activity result API requires.
     */
    private val authResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val navGraph = R.navigation.css_contracts_nav_graph
                getNavController().setGraph(navGraph)
            } else {
                finish() // Close the activity if sign in failed
            }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button first triggers back handling and then still falls through to navigation
        // matching and the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return item.onNavDestinationSelected(getNavController())
            || super.onOptionsItemSelected(item)
    }

}
