/*
 * Hosts the departure-monitor screen for one widget. callingIntent puts the widget id in the
 * intent, and that id is passed to the Koin-resolved MainViewModel. The activity finishes itself
 * when no config exists for that id. The toolbar is tied to the navigation host, so an up press at
 * the start destination ends the activity, and a lost connection shows a toast.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.oneWidgetDepartureMonitor.R
import de.galsator.endiosone.oneWidgetDepartureMonitor.databinding.ActivityDepartureMonitorOverviewBinding
import de.galsator.endiosone.oneWidgetDepartureMonitor.di.departureMonitorKoinModules
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class DepartureMonitorActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
    private lateinit var binding: ActivityDepartureMonitorOverviewBinding

    /**
     * Resolved lazily on first access, so the Koin modules must be loaded before anything reads
     * it. A missing extra gives the widget id -1.
     */
    private val mainViewModel: MainViewModel by viewModel {
        parametersOf(
            intent.getLongExtra(EXTRA_WIDGET_ID, -1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the widget's Koin modules
        unloadKoinModules(departureMonitorKoinModules)
        // Unloading first means each load starts from fresh definitions. This has to happen before
        // the trackEvent call below, which is the first access that resolves mainViewModel.
        loadKoinModules(departureMonitorKoinModules)
        mainViewModel.trackEvent(type = EventType.WIDGET_OPENED)

        binding = ActivityDepartureMonitorOverviewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        applyTheming()
        subscribeToViewModel()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Null means no tile data is stored for this widget id (for example -1 from a missing
        // extra), so there is nothing to show and the screen closes. The check runs on every
        // resume, but the lazy value is fixed after its first read.
        if (mainViewModel.configValues == null) {
            finish()
        }
    }

    /**
     * Reached through the fallback listener when the nav controller has nothing to pop, so an up
     * press on the start screen closes the activity.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    private fun setupUI() {
        setToolbar()

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Built with no top-level destinations, so every destination shows an up arrow, and ups
        // the graph cannot handle are sent to onNavigateUp.
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    private fun subscribeToViewModel() {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started. Only NO_CONNECTION triggers a reaction; other states are ignored.
        mainViewModel.networkStateLiveData.observe(this) { networkState ->
            if (networkState == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.one_widget_departure_monitor_map_title)
        }
    }

    companion object {
        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        /**
         * Builds the intent that mainViewModel reads back. The id is stored as a Long to match
         * getLongExtra.
         */
        fun callingIntent(packageContext: Context, widgetId: Long): Intent {
            return Intent(
                packageContext,
                DepartureMonitorActivity::class.java
            ).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }
}
