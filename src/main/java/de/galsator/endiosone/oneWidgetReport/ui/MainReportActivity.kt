/*
 * Shows the report screen for one widget. The widget id arrives as an intent extra and is passed
 * to a Koin-provided MainViewModel. On resume, the activity closes itself if that view model has
 * no tile config.
 */
package de.galsator.endiosone.oneWidgetReport.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetReport.databinding.ActivityReportMainBinding
import de.galsator.endiosone.oneWidgetReport.di.reportKoinModules
import de.galsator.endiosone.oneWidgetReportShared.ui.MainViewModel
import de.galsator.endiosone.oneWidgetReportShared.ui.ToolbarTitleChangeListener

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainReportActivity : AppCompatActivity(), ToolbarTitleChangeListener {

    private lateinit var binding: ActivityReportMainBinding
    /**
     * This is lazy, so the intent is read only when first used, and a missing extra gives -1.
     */
    private val widgetId by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }
    /**
     * The view model is created on first access, which is the analytics call after the report
     * modules are loaded.
     */
    private val viewModel: MainViewModel by viewModel { parametersOf(widgetId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first means that a later launch reloads the modules rather than loading them
        // over an earlier copy.
        unloadKoinModules(reportKoinModules)
        loadKoinModules(reportKoinModules)

        viewModel.trackAnalyticsEvent(type = EventType.WIDGET_OPENED)

        binding = ActivityReportMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the screen closes whenever no tile config exists for
        // this widget id.
        viewModel.tileWidgetConfig ?: finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.activityConsumptionMainToolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow acts like back, and super still runs afterwards and its result is
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onToolbarTitleChanged(title: String) {
        supportActionBar?.title = title
    }

    companion object {
        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        fun callingIntent(context: Context, widgetId: Long): Intent {
            val intent = Intent(context, MainReportActivity::class.java)
            intent.putExtra(EXTRA_WIDGET_ID, widgetId)
            return intent
        }
    }
}
