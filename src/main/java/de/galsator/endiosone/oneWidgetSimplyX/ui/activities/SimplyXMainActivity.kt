/*
 * Hosts the SimplyX widget screens. It reads the widget id from the launching intent, reloads the
 * feature's Koin modules, then builds a navigation graph whose start screen the view model picks.
 * From either start screen, back and toolbar-up send a widget refresh result instead of
 * navigating, while deeper screens navigate up normally. Each resume closes the screen when the
 * widget has no tile configuration.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetSimplyX.R
import de.galsator.endiosone.oneWidgetSimplyX.databinding.OneWidgetSimplyXActivityMainBinding
import de.galsator.endiosone.oneWidgetSimplyX.di.simplyXModules
import de.galsator.endiosone.oneWidgetSimplyX.ui.SimplyXViewModel
import de.galsator.endiosone.oneWidgetSimplyX.ui.extensions.sendWidgetRefreshIntentResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class SimplyXMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: OneWidgetSimplyXActivityMainBinding

    /**
     * This is lazy because the intent is not yet attached while fields initialise. A missing extra
     * gives -1.
     */
    private val widgetId by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    /**
     * The destination listener keeps this enabled only on start screens, so deeper screens get the
     * default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendWidgetRefreshIntentResult(widgetId)
        }
    }

    /**
     * The widget id is handed to Koin as the constructor parameter. The first access comes after
     * the modules are loaded in onCreate.
     */
    private val viewModel: SimplyXViewModel by viewModel { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first means each creation registers the modules fresh rather than loading them
        // again on top of an earlier load.
        unloadKoinModules(simplyXModules)
        loadKoinModules(simplyXModules)

        binding = OneWidgetSimplyXActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()

        setToolbar()
        setNavController()

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a widget id with no stored tile data, including -1, finishes
        // the activity.
        if (viewModel.tileWidgetConfig == null) {
            finish()
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.oneWidgetSimplyXActivityMainToolbar)
        supportActionBar?.apply {
            title = viewModel.tileWidgetConfig?.widgetTitle ?: ""
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        val navController = Navigation.findNavController(this, R.id.one_widget_simply_x_nav_host_fragment)
        // The start screen is set before setGraph, so the graph opens on the login-dependent
        // screen.
        val graph = navController.navInflater.inflate(R.navigation.one_widget_simply_x_nav_graph).apply {
            setStartDestination(viewModel.getStartDestination())
        }
        // The start destination receives the widget id as an argument under the same key as the
        // intent extra.
        navController.setGraph(
            graph,
            bundleOf(SimplyXMainActivity.EXTRA_WIDGET_ID to widgetId)
        )
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this@SimplyXMainActivity)
            .build()
        binding.oneWidgetSimplyXActivityMainToolbar.apply {
            setupWithNavController(navController, appBarConfiguration)
            // Replaces the click handling that setupWithNavController installed, so start screens
            // send the refresh result instead of navigating up.
            setNavigationOnClickListener {
                val destinationId = navController.currentDestination?.id
                if (destinationId.isStartDestination()) {
                    sendWidgetRefreshIntentResult(widgetId)
                } else {
                    navController.navigateUp()
                }
            }
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            backPressedCallback.isEnabled = destination.id.isStartDestination()
        }
    }

    /**
     * Both fragments count, because either can be the graph's start depending on login state.
     * Null, meaning no current destination, yields false.
     */
    private fun Int?.isStartDestination(): Boolean {
        return this == R.id.simpleXLoginFragment || this == R.id.cardsPointsFragment
    }

    companion object {

        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * The id is stored under EXTRA_WIDGET_ID, the key the lazy widgetId reads back.
         */
        fun newInstance(context: Context, widgetId: Long): Intent {
            return Intent(context, SimplyXMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }
}
