/*
 * Hosts a parking widget's screens for one widget id, passed in through the launching intent. On
 * creation it re-registers the widget's Koin modules and then resolves two view models bound to
 * that id. Both view models' loading states drive one shared progress overlay. The activity then
 * sets up the toolbar with the navigation graph and sends a view tracking event. It closes itself
 * when returning to the foreground without configuration values, or when up-navigation falls
 * through to it.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.AnalyticsComponent
import de.galsator.endiosone.foundation.tracking.OneTracking
import de.galsator.endiosone.foundation.tracking.OneTrackingService
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingActivityMainBinding
import de.galsator.endiosone.oneWidgetDipkoParking.di.koinModules
import de.galsator.endiosone.oneWidgetDipkoParking.ui.utils.collectErrorCodeFlow
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.MainViewModel
import de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel.TicketsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import java.util.EnumMap

/**
 * Registered below as the fallback for up-navigation the nav controller cannot handle itself.
 */
class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
    private lateinit var binding: OneWidgetDipkoParkingActivityMainBinding

    private val trackingService: OneTrackingService by lazy {
        AnalyticsComponent.trackingService
    }

    /**
     * Falls back to -1 when the intent has no "widgetId" extra; lazy so the intent is read only on
     * first use.
     */
    private val widgetId: Long by lazy {
        intent.getLongExtra("widgetId", -1L)
    }

    /**
     * Koin hands widgetId to the view model definitions, so both view models are scoped to the
     * same widget.
     */
    private val mainViewModel: MainViewModel by viewModel { parametersOf(widgetId) }
    private val ticketsViewModel: TicketsViewModel by viewModel { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the widget's Koin modules so they are bound to the current application
        val modules = koinModules(applicationContext as Application)
        // Dropping the modules before loading them again keeps definitions from an earlier launch
        // from lingering alongside the new ones.
        unloadKoinModules(modules)
        loadKoinModules(modules)
        // This is the first access to mainViewModel, so it is resolved only after the modules
        // above are loaded.
        Log.d("MainActivity", "mainViewModel.widgetId: ${mainViewModel.widgetId}")
        binding = OneWidgetDipkoParkingActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.applyTheming()
        // Both observers write the same two views and keep the overlay shown while either view
        // model is still loading.
        observeTicketsViewModel()
        observeMainViewModel()
        setupUI("Test")
        doTracking()
    }

    private fun observeMainViewModel() {
        collectErrorCodeFlow(mainViewModel.errorCodeFlow)

        mainViewModel.isLoading.observe(this) { isLoading ->
            val anyLoading = isLoading || ticketsViewModel.isLoading.value == true
            binding.oneWidgetDipkoParkingProgress.isVisible = anyLoading
            // The blocker is shown together with the spinner so touches are stopped while a load
            // runs.
            binding.oneWidgetDipkoParkingInteractionBlocker.isVisible = anyLoading
        }
    }

    private fun observeTicketsViewModel() {
        collectErrorCodeFlow(ticketsViewModel.errorCodeFlow)

        ticketsViewModel.isLoading.observe(this) { isLoading ->
            val anyLoading = isLoading || mainViewModel.isLoading.value == true
            binding.oneWidgetDipkoParkingProgress.isVisible = anyLoading
            binding.oneWidgetDipkoParkingInteractionBlocker.isVisible = anyLoading
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, not only after onCreate.
        if (mainViewModel.configValues == null) {
            finish()
        }
    }

    private fun setupUI(title: String) {
        setToolbar(title)
        setNavController()
    }

    private fun doTracking() {
        val trackingMap = EnumMap<OneTracking.Keys, String>(OneTracking.Keys::class.java).also {
            it[OneTracking.Keys.ID] = "333"
            it[OneTracking.Keys.CAPTION] = "TestCaption"
            it[OneTracking.Keys.TAGS] = "tag1,tag2,tag3"
        }

        // Sent from onCreate, so it fires again whenever the activity is recreated.
        trackingService.track(
            "123".toLong(),
            OneTracking.Types.VIEW,
            trackingMap,
            duration = null
        )
    }

    private fun setToolbar(titleToolBar: String) {
        setSupportActionBar(binding.oneWidgetDipkoParkingActivityMainToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = titleToolBar
        }
    }

    private fun setNavController() {
        // Needs the nav host fragment from the layout, which is why setupUI runs after
        // setContentView.
        val navController = Navigation.findNavController(this, R.id.one_widget_dipko_parking_activity_main_nav_host_fragment)
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        binding.oneWidgetDipkoParkingActivityMainToolbar.setupWithNavController(
            navController,
            appBarConfiguration
        )
    }

    companion object {
        fun callingIntent(
            context: Context,
            widgetId: Long,
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                // The key must match the one read in widgetId.
                putExtra("widgetId", widgetId)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onNavigateUp(): Boolean {
        // Reached when the nav controller has nothing to pop, such as at the start destination, so
        // the activity closes.
        finish()
        return super.onNavigateUp()
    }

}
