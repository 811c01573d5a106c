/*
 * Hosts the lottery widget screen for one widget id taken from the launching intent. onCreate
 * loads the widget's Koin modules, resolves MainViewModel with that id, records a widget-opened
 * event, then inflates the layout and sets up the toolbar. The view model's widgetConfigValues
 * supply the toolbar title, and the activity finishes on resume when they are null.
 */
package de.galsator.oneWidgetLottery.ui.screens.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetLottery.databinding.ActivityLotteryMainBinding
import de.galsator.oneWidgetLottery.ui.di.koinModules

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener,
    ToolbarTitleChangeListener {

    companion object {

        const val EXTRA_WIDGET_ID = "widgetId"
        /**
         * The id is stored under EXTRA_WIDGET_ID, the key the view model lookup reads back.
         */
        fun callingIntent(context: Context, widgetId: Long) =
            Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }

    private val mainViewModel: MainViewModel by viewModel {
        // An intent without the extra yields -1 as the widget id.
        parametersOf(intent.getLongExtra(EXTRA_WIDGET_ID, -1))
    }

    private lateinit var binding: ActivityLotteryMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before mainViewModel is first used on the next line, because the Koin
        // lookup only resolves the view model on first access.
        setupKoin()

        mainViewModel.trackAnalyticsEvent(eventType = EventType.WIDGET_OPENED)
        binding = ActivityLotteryMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        applyTheming()
        setToolbar()
    }

    override fun onResume() {
        super.onResume()
        // With no config for this widget there is nothing to show, so the screen closes.
        mainViewModel.widgetConfigValues ?: run {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Reloads the widget's Koin modules so they are bound to this launch
    private fun setupKoin() {
        koinModules(applicationContext as Application).apply {
            unloadKoinModules(this)
            loadKoinModules(this)
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.activityLotteryToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // The title falls back to an empty string when the config or its tile data is missing.
        onToolbarTitleChanged(mainViewModel.widgetConfigValues?.tileData?.title ?: "")
    }

    override fun onToolbarTitleChanged(title: String) {
        supportActionBar?.title = title
    }
}
