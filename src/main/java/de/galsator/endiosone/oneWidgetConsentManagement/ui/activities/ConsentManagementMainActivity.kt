/*
 * Hosts the consent management screens for one widget. It reads the widget id from its launch
 * intent, passes it to the view model and shows a progress bar until the view model emits whether
 * a summary screen is needed. Each emitted value selects one of two navigation graphs and binds
 * the toolbar to the resulting nav controller. Navigating up past the graph's start closes the
 * activity.
 */
package de.galsator.endiosone.oneWidgetConsentManagement.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetConsentManagement.R
import de.galsator.endiosone.oneWidgetConsentManagement.databinding.OneWidgetConsentManagementActivityMainBinding
import de.galsator.endiosone.oneWidgetConsentManagement.di.modulesConsent

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class ConsentManagementMainActivity :
    AppCompatActivity(),
    AppBarConfiguration.OnNavigateUpListener {
    private lateinit var binding: OneWidgetConsentManagementActivityMainBinding
    private val navHostId = R.id.one_widget_consent_management_nav_host_fragment

    /**
     * Falls back to -1 when the intent carries no widget id. It is read lazily, so the intent is
     * only accessed when the view model is first created.
     */
    private val widgetId by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    private val viewModel: ConsentManagementViewModel by viewModel { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading before loading means each creation starts from a fresh registration of the
        // consent modules.
        unloadKoinModules(modulesConsent)
        loadKoinModules(modulesConsent)
        binding =
            OneWidgetConsentManagementActivityMainBinding
                .inflate(layoutInflater)
                .also { it ->
                    setContentView(it.root)
                }
        applyTheming()
        setToolbar()
        // Collection is set up before getConsents runs. Every emitted value hides the progress bar
        // and sets the navigation graph again.
        collectFlowLifeCycleAware(viewModel.showSummary) { showSummary ->
            binding.oneWidgetConsentManagementProgressBar.gone()
            setNavController(showSummary)
        }
        viewModel.getConsents()

        viewModel.trackEvent(type = EventType.WIDGET_OPENED)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.oneWidgetConsentManagementActivityMainToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController(showSummary: Boolean) {
        // The cast assumes that the layout's nav host container holds a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment

        val appBarConfiguration =
            AppBarConfiguration
                .Builder()
                .setFallbackOnNavigateUpListener(this)
                .build()

        val graphId =
            when {
                showSummary -> R.navigation.one_widget_consent_management_nav_graph_with_summary
                else -> R.navigation.one_widget_consent_management_nav_graph
            }

        // Setting a graph navigates to its start destination, so each emission restarts navigation
        // in the chosen graph.
        navHostFragment.navController.setGraph(graphId)

        // This activity is the fallback up listener, so an up press with nothing left to pop
        // reaches onNavigateUp below.
        binding.oneWidgetConsentManagementActivityMainToolbar.setupWithNavController(navHostFragment.navController, appBarConfiguration)
    }

    override fun onNavigateUp(): Boolean {
        // finish runs before delegating, so the activity closes whatever the superclass returns.
        finish()
        return super.onNavigateUp()
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * Builds the launch intent used by both the tile and the deeplink handler. The id is
         * stored under EXTRA_WIDGET_ID, where widgetId reads it back.
         */
        fun newInstance(
            context: Context,
            widgetID: Long,
        ) = Intent(context, ConsentManagementMainActivity::class.java).apply {
            putExtra(EXTRA_WIDGET_ID, widgetID)
        }
    }
}
