/*
 * Hosts the meter-reading flow for one widget. The widget id comes from the launching intent and
 * is passed to the Koin-resolved FormDetailsViewModel. The config values from that view model
 * decide whether an analytics observer is attached and whether the activity stays open. onCreate
 * reloads the Koin modules before anything resolves the view model, then inflates the navigation
 * graph with the intent extras as its start arguments.
 */
package de.galsator.oneWidgetMeterReading.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.oneWidgetMeterReading.R
import de.galsator.endiosone.oneWidgetMeterReading.databinding.ActivityMeterReadingMainBinding
import de.galsator.oneWidgetMeterReading.di.koinModules
import de.galsator.oneWidgetMeterReading.screens.form.FormDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainMeterReadingActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * Stores the id under EXTRA_WIDGET_ID, where widgetId reads it back.
         */
        fun newInstance(context: Context, widgetId: Long): Intent {
            return Intent(context, MainMeterReadingActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }

    private lateinit var binding: ActivityMeterReadingMainBinding

    /**
     * Falls back to -1 when the extra is missing, and that value still goes to the view model.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }
    private val viewModel: FormDetailsViewModel by viewModel { parametersOf(widgetId) }
    /**
     * Being lazy, this first resolves in onCreate after the modules are reloaded. It stays null
     * when the view model has no config values, and then no observer is added or removed.
     */
    private val firebaseAnalyticsObserver: FirebaseAnalyticsObserver? by lazy {
        val values = viewModel.configValues
        if (values != null) FirebaseAnalyticsObserver(this, values) else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading before loading keeps a second onCreate from loading the same modules on top of
        // themselves.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)

        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }

        binding = ActivityMeterReadingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navController = findNavController(R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.navigation.meter_reading_navigation_graph)
        // Passing intent.extras gives the graph's start destination the widget id as an argument.
        navController.setGraph(navGraph, intent.extras)

        applyTheming()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Without config values there is nothing to show, so the activity closes whenever it
        // resumes in that state.
        if (viewModel.configValues == null) finish()
    }

    override fun onDestroy() {
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back, and super's result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.activityMainToolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
    }
}
