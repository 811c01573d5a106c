/*
 * Hosts the invoices widget's UI for the widget id passed in the launch intent. onCreate reloads
 * the widget's Koin modules before the view model is first touched, records a widget-opened event,
 * inflates the layout, then wires the toolbar to the navigation host. The view model, built with
 * the widget id, supplies the config, and onResume closes the activity when there is none.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetInvoices2.R
import de.galsator.endiosone.oneWidgetInvoices2.config.Invoices2ConfigValues
import de.galsator.endiosone.oneWidgetInvoices2.databinding.ActivityMainInvoices2Binding
import de.galsator.endiosone.oneWidgetInvoices2.di.koinModules

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class Invoices2MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: ActivityMainInvoices2Binding

    /**
     * Read lazily because the intent is only available once the activity exists; a missing extra
     * yields -1, which is passed to the view model unchanged.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }

    private val viewModel: Invoices2ViewModel by viewModel { parametersOf(widgetId) }

    private val widgetConfig: Invoices2ConfigValues?
        get() = viewModel.widgetConfigValues

    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.invoices2NavHostFragment) as NavHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the widget's modules so they start fresh for this activity
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)
        // This is the first access to viewModel, so it resolves against the freshly loaded
        // modules.
        viewModel.trackEvent(type = EventType.WIDGET_OPENED)
        binding = ActivityMainInvoices2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setToolbar()
        setNavController()
    }

    override fun onResume() {
        super.onResume()
        // Without a widget configuration there is nothing to show
        if (widgetConfig == null) {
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
        val navController = navHostFragment.navController
        val configuration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        binding.toolbar.apply {
            setupWithNavController(navController, configuration)
            // Toolbar navigation clicks go through the back dispatcher rather than navigateUp, so
            // the back stack decides the result.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Called when the nav controller cannot navigate up any further, so up from the top
     * destination leaves the widget UI.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * Explicit intent carrying the widget id under EXTRA_WIDGET_ID, shared by tile clicks and
         * deeplinks.
         */
        fun callingIntent(context: Context, widgetId: Long): Intent =
            Intent(context, Invoices2MainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }
}
