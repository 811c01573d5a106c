/*
 * Hosts the e-charging widget's screens. The widget id arrives as a Long intent extra and goes two
 * ways: to the view model through Koin parameters, and to the navigation graph's start arguments
 * under the same key. The Koin modules must be loaded before the view model is first touched. The
 * toolbar must be installed as the action bar before the destination listener changes its up
 * indicator. Hosted screens set the toolbar title back through the title listener callback.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.oneWidgetEChanging.R
import de.galsator.endiosone.oneWidgetEChanging.databinding.ActivityEChargingMainBinding
import de.galsator.endiosone.oneWidgetEChanging.ui.di.eChargingKoinModules
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import de.galsator.endiosone.foundation.fragment.R as CommonR

/**
 * Main activity of the e-charging widget. It hosts the navigation graph and manages the
 * toolbar appearance.
 *
 * @property binding The view binding instance for the activity layout.
 * @property widgetId The identifier of the widget being shown, resolved from the starting
 * [Intent] extras.
 * @property mainViewModel The [MainEChargingViewModel] instance that provides widget configuration
 * data and analytics tracking.
 * @property destinationWIthCloseIcon Navigation destinations that must display a close icon instead
 * of the default navigation back arrow in the toolbar.
 */
class MainEChargingActivity : AppCompatActivity(), ToolbarTitleChangeListener {

    private lateinit var binding: ActivityEChargingMainBinding
    /**
     * Read once, on first use. A missing extra yields -1, which then reaches both the view model's
     * tile lookup and the navigation arguments.
     */
    private val widgetId: Long by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1L)
    }
    /**
     * Resolved lazily from Koin on first access, with widgetId as the constructor parameter. The
     * first access must therefore come after the modules are loaded in onCreate.
     */
    private val mainViewModel: MainEChargingViewModel by viewModel { parametersOf(widgetId) }
    private val destinationWIthCloseIcon = listOf(R.id.infoFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading before loading means each creation of the activity starts from one freshly
        // loaded set of these definitions rather than loading them on top of an earlier load. Both
        // calls must come before the trackEvent call below, where the view model is first
        // resolved.
        unloadKoinModules(eChargingKoinModules)
        loadKoinModules(eChargingKoinModules)
        mainViewModel.trackEvent(type = EventType.WIDGET_OPENED)

        binding = ActivityEChargingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupToolbar()

        val navController =
            findNavController(R.id.activity_e_charging_main__nav_host_fragment)
        // The widget id is passed as the graph's start arguments, so the start destination can
        // read it under EXTRA_WIDGET_ID.
        navController.setGraph(
            R.navigation.e_charging_main_nav_graph,
            Bundle().apply { putLong(EXTRA_WIDGET_ID, widgetId) }
        )
        // Runs on every navigation. For example, arriving at infoFragment switches the up icon to
        // a close icon, and any other destination restores the back arrow.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.setHomeAsUpIndicator(
                if (destinationWIthCloseIcon.contains(destination.id)) R.drawable.ic_close
                else CommonR.drawable.ic_back
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishes the activity when no tile data exists for widgetId. The lazy lookup already ran
        // when the view model was built, and its null result is kept, so this check does not query
        // the tile data again.
        if (mainViewModel.widgetConfigValues == null) finish()
    }

    private fun setupToolbar() {
        val toolbar = binding.activityEChargingMainToolbar
        setSupportActionBar(toolbar)
        toolbar.overflowIcon?.colorFilter =
            ThemeComponent.commonColors.secondary.toColorFilter()
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button is routed to back handling, so it behaves the same as the system
        // back action.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onToolbarTitleChanged(title: String) {
        supportActionBar?.title = title
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * Builds the launch intent. The widgetId stored here is the value the lazy widgetId
         * property reads back.
         */
        fun newInstance(context: Context, widgetId: Long): Intent {
            return Intent(context, MainEChargingActivity::class.java).putExtra(
                EXTRA_WIDGET_ID, widgetId
            )
        }
    }

}
