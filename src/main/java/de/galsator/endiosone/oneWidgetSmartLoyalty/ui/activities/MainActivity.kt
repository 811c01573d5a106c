/*
 * Screen that hosts the loyalty widget's navigation for one widget instance. Callers start it
 * through callingIntent with a widgetId. That id selects the tile config and scopes the injected
 * analytics helper. The activity closes itself on resume when no tile data matches the id.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetSmartLoyalty.R
import de.galsator.endiosone.oneWidgetSmartLoyalty.config.SmartLoyaltyConfigValues
import de.galsator.endiosone.oneWidgetSmartLoyalty.databinding.ActivitySmartLoyaltyMainBinding
import de.galsator.endiosone.oneWidgetSmartLoyalty.di.koinModules
import de.galsator.endiosone.oneWidgetSmartLoyalty.domain.model.EXTRA_WIDGET_ID
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

internal class MainActivity : AppCompatActivity() {
    /**
     * Unsynchronized lazy; it is read only from lifecycle callbacks on the main thread.
     */
    private val binding: ActivitySmartLoyaltyMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySmartLoyaltyMainBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to -1 when the intent carries no widget id extra.
     */
    internal val widgetId: Long by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1)
    }

    /**
     * Null when the container has no tile for widgetId. The lookup runs once, so later changes to
     * the container are not seen.
     */
    private val configValues: SmartLoyaltyConfigValues? by lazy {
        tileDataContainer
            .findTileData(widgetId)
            ?.let { SmartLoyaltyConfigValues(it) }
    }

    /**
     * Looks the controller up on each access, so it can only be used after setContentView has
     * attached the nav host.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    /**
     * The inject delegate resolves on first use, in onCreate after the modules are reloaded, so
     * the helper comes from the fresh definitions.
     */
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }

    private val tileDataContainer: TileDataContainer by inject()

    companion object {
        fun callingIntent(
            context: Context,
            widgetId: Long,
        ) = Intent(context, MainActivity::class.java).apply {
            putExtra(EXTRA_WIDGET_ID, widgetId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the Koin modules with the application context.
        applicationContext.run {
            val modules = koinModules(applicationContext as Application)
            unloadKoinModules(modules)
            loadKoinModules(modules)
        }

        analyticsHelper.trackEvent(EventType.WIDGET_OPENED)

        // The layout must be set before setToolbar, which reads the toolbar from the inflated
        // binding.
        setContentView(binding.root)
        applyTheming()
        setToolbar()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume. Because of the lazy, the lookup only runs the first time, and a
        // missing config closes the screen.
        if (configValues == null) {
            finish()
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow acts as back; other items navigate to the destination with the same id, or
        // fall back to default handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }
}
