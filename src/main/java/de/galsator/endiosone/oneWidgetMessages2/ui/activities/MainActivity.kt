/*
 * Shows the messages widget screen for the widget id passed in its launch intent, using a
 * Koin-provided view model built with that id. On create it reloads the Koin modules, sends an
 * opening analytics event and inflates the layout. If the user is not logged in with ERP and the
 * widget config is not a mock, it starts the auth flow, and a non-OK auth result closes the
 * screen. Three lifecycle-bound collectors then drive the progress bar, set the navigation graph
 * or relaunch auth, and warn when the connection is lost.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetMessages2.R
import de.galsator.endiosone.oneWidgetMessages2.databinding.CssMessagesActivityMainBinding
import de.galsator.endiosone.oneWidgetMessages2.di.koinModules
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetMessages2.ui.viewmodel.MessagesNavGraph
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
    /**
     * Read lazily on first use, which is when the view model is created; it is -1 when the intent
     * carries no extra.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    private val viewModel: MainViewModel by viewModel { parametersOf(widgetId) }
    private val actionController: UserActionController by inject()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. RESULT_OK loads the messages again, as the first load was refused
     * without the login.
     */
    private val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // cancel if not logged in
        if (it.resultCode != RESULT_OK) {
            finish()
        } else {
            viewModel.loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading first means a repeated onCreate, for example after a configuration change,
        // does not load the same modules on top of themselves.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)

        viewModel.sendAnalyticsEvent(EventType.WIDGET_OPENED)

        binding = CssMessagesActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        // A null config makes `mock == false` false, so no auth is launched here and onResume
        // closes the screen instead.
        if (!UserComponent.userService.isLoggedInWithErp()
            && viewModel.tileWidgetConfig?.mock == false
        ) {
            authResultLauncher.launch(actionController.getAuthIntent(this, true))
        }
        observeViewModel()
        collectNetworkStatus()
        setToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the screen closes whenever the view model has no config for
        // this widget id, including the -1 default.
        if (viewModel.tileWidgetConfig == null) finish()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection pauses below STARTED, and collectLatest drops an older state when a newer
            // one arrives.
            viewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    showOrHide(
                        binding.activityMessagesMainProgress,
                        show = it is StatefulViewModel.VmState.Loading
                    )
                }
        }
        lifecycleScope.launch {
            viewModel.viewEvents
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { viewEvent ->
                    when (viewEvent) {
                        is StatefulViewModel.ViewEvent.Action -> {
                            // Only the first argument is examined: null does nothing, a
                            // MessagesNavGraph selects the graph, and any other value relaunches
                            // the auth flow.
                            when (val arg = viewEvent.args?.getOrNull(0)) {
                                null -> Unit
                                is MessagesNavGraph -> setNavController(arg)
                                else -> authResultLauncher.launch(
                                    actionController.getAuthIntent(
                                        this@MainActivity, true,
                                    )
                                )
                            }
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * ContentLoadingProgressBar's show and hide can be called on every state change.
     */
    private fun showOrHide(progressBar: ContentLoadingProgressBar, show: Boolean) =
        if (show) progressBar.show() else progressBar.hide()

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        with(binding.toolbar) {
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
    }

    /**
     * Runs on every graph event, and setGraph replaces the current graph. MAIN selects the main
     * messages graph, and any other value selects the no-messages graph.
     */
    private fun setNavController(graph: MessagesNavGraph) {
        val nHostFragment = supportFragmentManager.findFragmentById(R.id.activity_messages_main_nav_host_fragment) as NavHostFragment
        val controller = nHostFragment.navController
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fallback listener routes up-navigation at the graph's start destination to this
        // activity's onNavigateUp.
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        binding.toolbar.setupWithNavController(controller, appBarConfiguration)
        val navGraph = when (graph) {
            MessagesNavGraph.MAIN -> R.navigation.nav_graph_css_messages_main
            else -> R.navigation.nav_graph_no_messages
        }
        controller.setGraph(navGraph)
    }

    /**
     * Always finishes the activity, then returns whatever the superclass reports.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    private fun collectNetworkStatus() {
        lifecycleScope.launch {
            viewModel.networkStateFlow
                .flowWithLifecycle(
                    lifecycle = lifecycle,
                    minActiveState = Lifecycle.State.STARTED
                )
                .collectLatest {
                    // Only the NO_CONNECTION instance shows the toast, and every other network
                    // state is ignored.
                    if (it === NetworkFlowState.NO_CONNECTION) showLostConnectionToast()
                }
        }
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"
        /**
         * Callers use this to build a launch intent that puts the id under the key read by
         * widgetId.
         */
        fun callingIntent(context: Context, widgetId: Long): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }

    /**
     * Assigned in onCreate before any collector starts, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CssMessagesActivityMainBinding
}
