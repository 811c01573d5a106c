/*
 * Hosts the events overview screen for a widget whose id comes from the launching intent. On
 * creation it reloads the events dependency modules and records an opened event. It then inflates
 * the layout, wires the toolbar to the navigation host and asks the view model to load categories
 * for that widget. Navigating up from the first screen, or resuming without a tile config, closes
 * the activity.
 */
package de.galsator.endiosone.oneWidgetEvents.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetEvents.R
import de.galsator.endiosone.oneWidgetEvents.databinding.OneWidgetEventsOverviewActivityBinding
import de.galsator.endiosone.oneWidgetEvents.di.eventsKoinModules
import de.galsator.endiosone.oneWidgetEvents.domain.models.EventQueryBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

internal class EventsOverviewActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: OneWidgetEventsOverviewActivityBinding

    // -1 when the intent carries no widget id
    private val widgetId: Long by lazy {
        intent.getLongExtra("widgetId", -1)
    }

    private val viewModel: EventsViewModel by viewModel {
        // The widget id is handed to the view model when Koin creates it, which happens on first
        // access.
        parametersOf(widgetId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replace any previously loaded events modules with a fresh set
        unloadKoinModules(eventsKoinModules)
        loadKoinModules(eventsKoinModules)
        // This first access to viewModel resolves it through Koin, so the modules must already be
        // loaded above.
        viewModel.trackEvent(eventType = EventType.WIDGET_OPENED)
        binding = OneWidgetEventsOverviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupUI()
        loadCategories()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreate, so a missing config closes the screen right after it
        // opens.
        if (viewModel.tileWidgetConfig == null) finish()
    }

    private fun setupUI() {
        setToolbar()
        // The nav host fragment is only found after setContentView has installed the inflated
        // layout.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val appBarConfiguration =
            AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(this)
                .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    private fun loadCategories() {
        if (widgetId != -1L) {
            // The widget id fills the query format string and is also passed as the body's second
            // value, as text.
            val query = getString(R.string.query_get_all_categories, widgetId)
            viewModel.loadCategories(EventQueryBody(query, widgetId.toString()))
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }
}
