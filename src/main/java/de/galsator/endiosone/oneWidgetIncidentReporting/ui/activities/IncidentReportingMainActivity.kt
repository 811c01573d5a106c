/*
 * Runs the incident-reporting flow for one widget, whose id comes from a Long extra on the
 * launching Intent. onCreate reloads the Koin modules for that id, inflates and themes the layout,
 * then ties the toolbar to the nav host's controller. Two view-model flows drive the screen: one
 * carries navigation events, and the other carries the incident-detail state, which toggles a
 * progress group and shows toasts. The activity finishes itself whenever no widget config is
 * available.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.context.showEmptyDataToast
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingActivityMainBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.di.koinIncidentReportingModules
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.IncidentReportingViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.activities.incidentDetail.IncidentDetailDirection

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class IncidentReportingMainActivity : AppCompatActivity(),
    AppBarConfiguration.OnNavigateUpListener {

    private val binding : IncidentReportingActivityMainBinding by lazy {
        IncidentReportingActivityMainBinding.inflate(layoutInflater)
    }

    private var navController : NavController? = null

    /**
     * If the extra is missing, this falls back to -1; it is read lazily, first by the module
     * reload in onCreate.
     */
    private val widgetId : Long by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1L)
    }

    /**
     * The view model is created lazily with widgetId, so it resolves only after onCreate has
     * reloaded the modules; its first use is in setToolbar.
     */
    private val viewModel : IncidentReportingViewModel by viewModel { parametersOf(widgetId) }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"
        /**
         * A launch that skips this helper has no extra, so widgetId becomes -1.
         */
        fun newInstance(context: Context, widgetId: Long): Intent {
            return Intent(context, IncidentReportingMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the modules so they are bound to the current widget id
        unloadKoinModules(koinIncidentReportingModules(widgetId))
        loadKoinModules(koinIncidentReportingModules(widgetId))

        setContentView(binding.root)
        applyTheming()

        setToolbar()
        setNavController()
        subscribeToVmState()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, not only at creation, so a config that is null at any
        // return closes the screen.
        if (viewModel.tileWidgetConfig == null){
            finish()
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.incidentReportingToolbar)
        supportActionBar?.let { actionBar ->
            actionBar.title = viewModel.tileWidgetConfig?.widgetTitle ?: ""
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        val navHostFragment : NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.incident_reporting_nav_host_fragment) as NavHostFragment

        // No top-level destinations are set, so when the controller has nothing left to pop, up
        // falls through to onNavigateUp below.
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()

        val navController = navHostFragment.navController

        // Only submitDataFragment hides the toolbar; reaching any other destination shows it
        // again.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.incidentReportingToolbar.visibility = when(destination.id){
                R.id.submitDataFragment -> View.GONE
                else -> View.VISIBLE
            }
        }

        this.navController = navController

        binding.incidentReportingToolbar.setupWithNavController(this.navController!!, appBarConfiguration)
    }

    override fun onNavigateUp(): Boolean {
        // Closing the activity ends the whole flow once the in-graph back stack is exhausted.
        finish()
        return super.onNavigateUp()
    }

    private fun subscribeToVmState() {
        collectFlowLifeCycleAware(viewModel.viewEvents) { viewEvent ->
            if (viewEvent is StatefulViewModel.ViewEvent.NavigateTo){
                viewEvent.navDirection.let {
                    // An IncidentDetailDirection opens its own activity from its Intent, and any
                    // other direction navigates within the graph; that call does nothing while
                    // navController is still null.
                    when(it){
                        is IncidentDetailDirection -> startActivity(it.getIntent(baseContext))
                        else -> navController?.navigate(it)
                    }

                }
            }
        }

        collectFlowLifeCycleAware(viewModel.incidentDetailState){ state ->
            binding.mainProgressGroup.visibility = if (state is StatefulViewModel.VmState.Loading) View.VISIBLE else View.GONE
            when (state){
                is StatefulViewModel.VmState.Empty -> showEmptyDataToast()
                is StatefulViewModel.VmState.NoConnectionError -> showNoConnection()
                else -> { }
            }
        }
    }
}
