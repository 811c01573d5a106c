/*
 * Hosts the smart parking widget's screens for the widget id passed in the launching intent.
 * onCreate reloads the Koin modules built for that id, attaches an analytics lifecycle observer
 * when tile data exists, inflates the layout, then wires the toolbar to the navigation controller.
 * The tile config is resolved lazily from TileDataContainer, and when none exists the activity
 * finishes on resume. Navigating up from the start destination closes the activity.
 */
package de.galsator.endiosone.oneWidgetSmartParking.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetSmartParking.R
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingActivityMainBinding
import de.galsator.endiosone.oneWidgetSmartParking.di.koinModules
import de.galsator.endiosone.oneWidgetSmartParking.tile.SmartParkingConfigValues
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        fun callingIntent(
            context: Context,
            widgetId: Long
        ) = Intent(context, MainActivity::class.java).apply {
            putExtra(EXTRA_WIDGET_ID, widgetId)
        }
    }

    private lateinit var binding: OneWidgetSmartParkingActivityMainBinding

    /**
     * A missing extra yields -1, which is then passed unchanged to koinModules and findTileData.
     */
    private val widgetId by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }
    private val tileDataContainer: TileDataContainer by GlobalContext.get().inject()
    private val tileWidgetConfig by lazy {
        // Null when no tile data matches widgetId; in that case the analytics observer is skipped
        // and onResume finishes the activity.
        tileDataContainer.findTileData(widgetId)?.let { SmartParkingConfigValues(it) }
    }
    private val firebaseAnalyticsObserver by lazy {
        tileWidgetConfig?.let { FirebaseAnalyticsObserver(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val widgetKoinModule = koinModules(widgetId)
        // The modules are unloaded and then loaded again so that each launch registers them built
        // from the current widgetId.
        unloadKoinModules(widgetKoinModule)
        loadKoinModules(widgetKoinModule)
        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }
        binding = OneWidgetSmartParkingActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        // setToolbar must run before setNavController, which attaches navigation to the same
        // toolbar.
        setToolbar()
        setNavController()
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, after onCreate has already built the UI, so a missing tile
        // still creates the screen briefly before closing.
        if (tileWidgetConfig == null) {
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

    private fun setNavController() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    override fun onNavigateUp(): Boolean {
        // Closes the whole activity instead of leaving the up action to the default handling.
        finish()
        return super.onNavigateUp()
    }

    override fun onDestroy() {
        // Uses the same lazy instance that onCreate added, so the observer removed is the one that
        // was added.
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }
}
