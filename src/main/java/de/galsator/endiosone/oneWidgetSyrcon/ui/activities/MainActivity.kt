/*
 * Hosts the Syrcon overview screen for one widget instance, which is identified by the widgetId
 * intent extra. onCreate re-registers the widget's Koin modules before anything injected is first
 * used. It then tracks the open, inflates the layout and wires the toolbar to the navigation host.
 * onResume closes the screen when no tile data exists for the id. Navigating up past the start
 * destination also finishes the activity.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.AnalyticsComponent
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.foundation.tracking.OneTracking
import de.galsator.endiosone.foundation.tracking.OneTrackingService
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.config.SyrconConfigValues
import de.galsator.endiosone.oneWidgetSyrcon.databinding.ActivitySyrconMainBinding
import de.galsator.endiosone.oneWidgetSyrcon.di.koinModules
import de.galsator.endiosone.oneWidgetSyrcon.domain.model.EXTRA_WIDGET_ID
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import java.util.EnumMap

class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: ActivitySyrconMainBinding

    private val trackingService: OneTrackingService by lazy {
        AnalyticsComponent.getTrackingService()
    }

    /**
     * This falls back to -1 when the intent lacks the extra, for example when the activity is
     * started without callingIntent.
     */
    internal val widgetId: Long by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1)
    }

    private val tileDataContainer: TileDataContainer by inject()

    /**
     * inject is lazy, so the helper is resolved at its first use in onCreate. That happens after
     * the module reload, which supplies the widgetId parameter to its definition.
     */
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }

    /**
     * This is null when the container has no tile for widgetId, including the -1 fallback. Being
     * lazy, the lookup runs once, at the first read in onResume.
     */
    private val configValues: SyrconConfigValues? by lazy {
        tileDataContainer.findTileData(widgetId)?.let { SyrconConfigValues(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modules = koinModules(applicationContext as Application)
        unloadKoinModules(modules)
        loadKoinModules(modules)

        analyticsHelper.trackEvent(EventType.WIDGET_OPENED)

        binding = ActivitySyrconMainBinding.inflate(layoutInflater)
        // The content view must be set before setupUI, since findNavController searches this
        // layout for nav_host_fragment.
        setContentView(binding.root)
        applyTheming()
        setupUI("Test")
        doTracking()
    }

    override fun onResume() {
        super.onResume()
        // The check comes after onCreate has already tracked WIDGET_OPENED and built the UI. A
        // missing tile therefore still records an open before the activity closes.
        if (configValues == null) {
            finish()
        }
    }

    private fun setupUI(tileTitle: String) {
        setToolbar(tileTitle)
        setNavController()
    }

    private fun doTracking() {
        val params = EnumMap<OneTracking.Keys, String>(OneTracking.Keys::class.java).apply {
            this[OneTracking.Keys.ID] = "333"
            this[OneTracking.Keys.CAPTION] = "TestCaption"
            this[OneTracking.Keys.TAGS] = "tag1,tag2,tag3"
        }
        trackingService.track(123, OneTracking.Types.VIEW, params, null)
    }

    private fun setToolbar(tileTitle: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = tileTitle
        }
    }

    private fun setNavController() {
        val navController: NavController =
            Navigation.findNavController(this, R.id.nav_host_fragment)

        // With this activity as the fallback listener, navigate-up with nothing to pop calls
        // onNavigateUp below instead of doing nothing.
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this).build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    /**
     * The activity finishes first and then still returns super's result. Up therefore always ends
     * the activity, whatever super reports.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    companion object {

        /**
         * The id is stored under EXTRA_WIDGET_ID, which is the same key the widgetId property
         * reads back.
         */
        fun callingIntent(context: Context, widgetId: Long): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_WIDGET_ID, widgetId)
        }
    }
}
