/*
 * Hosts the widget's screens in a navigation graph whose start screen depends on the view model:
 * the scanner when showScanner is true, otherwise the details screen. The widget id comes from the
 * launching intent, which newInstance builds. It goes to the view model through Koin parameters
 * and to the graph as start arguments. onCreate reloads the Koin modules, then registers the
 * analytics observer and sets up the layout, toolbar and navigation. onResume closes the activity
 * when the view model has no config values.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.oneWidgetHeimweglotse.R
import de.galsator.endiosone.oneWidgetHeimweglotse.databinding.OneWidgetHeimweglotseActivityOverviewBinding
import de.galsator.endiosone.oneWidgetHeimweglotse.di.koinModules
import de.galsator.endiosone.oneWidgetHeimweglotse.ui.viewmodel.HeimweglotseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

/**
 * Main Activity of Heimweglotse containing the different screens
 */
internal class HeimweglotseMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
    private lateinit var binding: OneWidgetHeimweglotseActivityOverviewBinding
    /**
     * Defaults to -1 when the intent carries no id. Being lazy, it is read only when the view
     * model is first created.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    private val viewModel by viewModel<HeimweglotseViewModel> { parametersOf(widgetId) }

    /**
     * Null when the view model has no config values, and then no analytics observer is added or
     * removed.
     */
    private val firebaseAnalyticsObserver: FirebaseAnalyticsObserver? by lazy {
        viewModel.configValues?.let { FirebaseAnalyticsObserver(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload Koin Module for this Activity
        unloadKoinModules(koinModules)
        // The reload runs before firebaseAnalyticsObserver is first read below. That read first
        // creates the lazy view model, so the view model is built from the freshly loaded modules.
        loadKoinModules(koinModules)

        firebaseAnalyticsObserver?.let(lifecycle::addObserver)

        binding = OneWidgetHeimweglotseActivityOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupUI()
    }

    /**
     * Checked on every resume. By then setupUI has already run, with an empty toolbar title if
     * config values are missing.
     */
    override fun onResume() {
        super.onResume()

        // Close the activity when no configuration is available.
        viewModel.configValues ?: finish()
    }

    override fun onDestroy() {
        firebaseAnalyticsObserver?.let(lifecycle::removeObserver)
        super.onDestroy()
    }

    /**
     * Set in setupUI as the fallback for up navigation when the toolbar has no earlier
     * destination, so pressing up on the start screen ends the activity.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    private fun setupUI() {
        setToolbar()

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        val navGraph =
            navController.navInflater.inflate(R.navigation.one_widget_heimweglotse_nav_graph)
        // The start destination must be set on the inflated graph before setGraph, or the graph
        // would open on its default start screen.
        navGraph.setStartDestination(if (viewModel.showScanner) R.id.scannerFragment else R.id.detailsFragment)

        // The start destination receives the widget id under the same key as the intent extra.
        val bundle = bundleOf(EXTRA_WIDGET_ID to widgetId)
        navController.setGraph(navGraph, bundle)

        val appBarConfiguration =
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        binding.toolbar.setupWithNavController(navController = navController,
                                               configuration = appBarConfiguration)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)

            // The title is empty when there are no config values.
            title = viewModel.configValues?.tileData?.title.orEmpty()
        }
    }

    companion object {
        const val EXTRA_WIDGET_ID = "HEIMWEGLOTSE_EXTRA_WIDGET_ID"

        fun newInstance(context: Context, widgetId: Long): Intent =
            Intent(context, HeimweglotseMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }
}
