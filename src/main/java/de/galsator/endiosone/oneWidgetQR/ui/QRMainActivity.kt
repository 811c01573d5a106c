/*
 * Opens the screen for one QR widget: it reads the widget id from the launch intent, registers the
 * Koin modules built for that id, records an open event, and then sets up a navigation graph whose
 * first screen depends on the widget's stored configuration. getConfig looks the configuration up
 * fresh in TileDataContainer on every call. The activity closes itself whenever that lookup comes
 * back empty on resume. Both fragments get the widget id through the graph's start arguments.
 */
package de.galsator.endiosone.oneWidgetQR.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.endiosone.oneWidgetQR.R
import de.galsator.endiosone.oneWidgetQR.config.QRConfigValues
import de.galsator.endiosone.oneWidgetQR.databinding.OneWidgetQrActivityOverviewBinding
import de.galsator.endiosone.oneWidgetQR.di.koinModules
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class QRMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    companion object {
        const val EXTRA_WIDGET_ID = "EXTRA_QR_WIDGET_ID"

        /**
         * Builds the launch intent. onCreate reads the id back and uses -1 when the extra is
         * missing.
         */
        fun newInstance(context: Context, widgetId: Long) =
            Intent(context, QRMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }

    private lateinit var binding: OneWidgetQrActivityOverviewBinding
    private val analyticsHelper: AnalyticsHelper by inject { parametersOf(widgetId) }
    private val tileDataContainer: TileDataContainer by inject()
    /**
     * Stays -1 until onCreate reads the intent, so getConfig must not be called before that.
     */
    private var widgetId: Long = -1

    /**
     * Returns null when no tile data is stored for the current id, for example after the widget
     * has been removed.
     */
    private fun getConfig(): QRConfigValues? = tileDataContainer.findTileData(widgetId)?.let { QRConfigValues(tileData = it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        widgetId = intent.getLongExtra(EXTRA_WIDGET_ID, -1)

        // Unloading first drops definitions left from an earlier launch before the ones for this
        // id are loaded, so a reopened activity does not clash with old modules.
        unloadKoinModules(koinModules(widgetId))
        loadKoinModules(koinModules(widgetId))

        analyticsHelper.trackEvent(EventType.WIDGET_OPENED)
        binding = OneWidgetQrActivityOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        // Must run after setContentView, because setupUI finds the toolbar and the nav host in the
        // inflated layout.
        setupUI()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every return to the foreground, so stored data that disappears while the
        // app is in the background also closes the screen.
        if (getConfig() == null) finish()
    }

    override fun onNavigateUp(): Boolean {
        // The toolbar calls this as the fallback when up navigation has no earlier destination in
        // the graph, so pressing up on the first screen closes the activity.
        finish()
        return super.onNavigateUp()
    }

    private fun setupUI() {
        setToolbar()
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val graph = navController.navInflater.inflate(R.navigation.one_widget_qr_nav_graph)
        // Start with the scanner when the widget has no title, image or description configured
        val showScanner = getConfig()?.let {
            it.tileData.title.isEmpty() && it.image.isEmpty() && it.description.isEmpty()
        } ?: false

        // Example: a config whose title, image and description are all empty starts on the
        // scanner. A missing config gives false and starts on the details screen.
        if (showScanner) graph.setStartDestination(R.id.oneWidgetQRScannerFragment)
        else graph.setStartDestination(R.id.oneWidgetQRDetailsFragment)

        // The start fragment reads the widget id from these arguments.
        navController.setGraph(graph, bundleOf(EXTRA_WIDGET_ID to widgetId))
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    private fun setToolbar() = setSupportActionBar(binding.toolbar).also {
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            // Uses an empty title when no config exists.
            actionBar.title = getConfig()?.tileData?.title?.ifEmpty { "" } ?: ""
        }
    }
}
