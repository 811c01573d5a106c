/*
 * Hosts the city-guide overview screen. It reads the widget id from its launching intent, builds a
 * view model for that id through Koin, records a widget-opened analytics event, and ties the
 * toolbar to a navigation graph. The view model's config values decide both the toolbar title and
 * whether the screen stays open.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetCityGuide.R
import de.galsator.endiosone.oneWidgetCityGuide.databinding.OneWidgetCityGuideActivityOverviewBinding
import de.galsator.endiosone.oneWidgetCityGuide.di.koinModules
import de.galsator.endiosone.oneWidgetCityGuide.ui.viewmodel.OneWidgetCityGuideViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class CityGuideOverviewActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    /**
     * Read lazily on first use, and an intent without the extra yields -1.
     */
    private val widgetId: Long by lazy { intent.getLongExtra("widgetId", -1L) }

    private val viewModel: OneWidgetCityGuideViewModel by viewModel {
        parametersOf(widgetId)
    }

    private lateinit var binding: OneWidgetCityGuideActivityOverviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading before loading re-registers the module set on every creation. Both calls must
        // run before the first viewModel access below, because that access is what creates the
        // view model from these modules.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)

        viewModel.trackAnalyticsEvent(
            eventType = EventType.WIDGET_OPENED
        )

        binding = OneWidgetCityGuideActivityOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()
        setupUI()
    }

    override fun onResume() {
        super.onResume()

        // A null config closes the screen as soon as it resumes.
        if (viewModel.configValues == null) {
            finish()
        }
    }

    /**
     * Called as the fallback when the navigation controller cannot go up, as at the graph's start
     * destination, so pressing up there closes the activity.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    private fun setupUI() {
        setToolbar()
        // The intent extras, including widgetId, become the arguments of the graph's start
        // destination.
        findNavController(R.id.nav_host_fragment)
            .setGraph(R.navigation.one_widget_city_guide_nav_graph, intent.extras)

        val navController = Navigation.findNavController(
            this, R.id.nav_host_fragment
        )

        val appBarConfiguration = AppBarConfiguration
            .Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()

        binding.toolbar.setupWithNavController(
            navController, appBarConfiguration
        )
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            // A missing config or missing tile data leaves the title empty.
            it.title = viewModel.configValues?.tileData?.title ?: ""
        }
    }

    companion object {
        fun newInstance(context: Context, widgetId: Long): Intent {
            val intent = Intent(context, CityGuideOverviewActivity::class.java)
            intent.putExtra("widgetId", widgetId)
            return intent
        }
    }
}
