/*
 * Shows a widget's push notification history. The launching intent supplies a widget id and a mock
 * flag, which are passed as parameters when the view model is first created through Koin. onCreate
 * registers the module's Koin definitions, logs an opening event, inflates the layout, starts
 * loading notifications, watches network state and sets up the toolbar. onResume closes the screen
 * whenever the view model has no config values.
 */
package de.galsator.endiosone.oneWidgetPushHistory.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.oneWidgetPushHistory.databinding.ActivityPushHistoryBinding
import de.galsator.endiosone.oneWidgetPushHistory.di.koinModules
import de.galsator.endiosone.oneWidgetPushHistory.ui.viewmodel.PushHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class PushHistoryMainActivity : AppCompatActivity() {

    /**
     * Read once on first access; an intent without the extra yields -1L.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    /**
     * Resolved lazily from Koin on first use, with the mock flag (false when absent) and the
     * widget id as construction parameters, in that order.
     */
    private val viewModel: PushHistoryViewModel by viewModel { parametersOf(intent.getBooleanExtra(EXTRA_USES_MOCK, false), widgetId) }
    private lateinit var binding: ActivityPushHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading before loading means a repeated onCreate re-registers the same definitions
        // instead of loading them on top of themselves. Both calls must run before viewModel is
        // first touched below, because that access is what resolves it from Koin.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)

        viewModel.trackEvent(
            eventType = EventType.WIDGET_OPENED
        )

        binding = ActivityPushHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()

        viewModel.getNotifications()

        viewModel.networkStateLiveData.observe(this) { networkState ->
            when (networkState) {
                // Only a lost connection gets a reaction here; every other state is ignored.
                NetworkState.NO_CONNECTION -> showNoConnection()
                else -> Unit
            }
        }

        setToolbar()
    }

    override fun onResume() {
        super.onResume()
        val configValues = viewModel.configValues
        // Checked on every resume, so a screen whose view model holds no config values is closed
        // rather than shown.
        if (configValues == null) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves as back navigation.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // Falls back to an empty title when config values are missing.
            title = viewModel.configValues?.title.orEmpty()
        }
    }

    companion object {
        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"
        const val EXTRA_USES_MOCK = "EXTRA_USES_MOCK"

        fun newInstance(
            widgetId: Long,
            context: Context
        ): Intent = Intent(context, PushHistoryMainActivity::class.java).apply {
            putExtra(EXTRA_WIDGET_ID, widgetId)
            // Intents built here always request real data, because the mock flag is false.
            putExtra(EXTRA_USES_MOCK, false)
        }
    }
}
