/*
 * Opens the parking overview for one widget, whose id comes from the launching intent. On create
 * it reloads the Koin modules built for that id. Only then does it touch the view model, which is
 * resolved lazily with the id as a parameter. It then records the open event, inflates the layout,
 * wires the toolbar to the navigation host and starts loading parking spots. On every resume it
 * closes itself if the view model has no config.
 */
package de.galsator.endiosone.oneWidgetParking.ui.overview.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.network.state.NetworkState
import de.galsator.endiosone.oneWidgetParking.R
import de.galsator.endiosone.oneWidgetParking.databinding.ActivityParkingOverviewBinding
import de.galsator.endiosone.oneWidgetParking.di.koinModules
import de.galsator.endiosone.oneWidgetParking.ui.overview.viewmodel.ParkingViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class ParkingOverviewActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private val binding by lazy { ActivityParkingOverviewBinding.inflate(layoutInflater) }

    /**
     * Read lazily so the intent is available when it is first used; -1L is used if the extra is
     * missing.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    /**
     * Resolution is deferred to the first access, in onCreate, which happens after the modules are
     * loaded.
     */
    private val viewModel: ParkingViewModel by viewModel {  parametersOf(widgetId) }

    companion object {

        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        fun callingIntent(context: Context, widgetId: Long): Intent {
            val intent = Intent(context, ParkingOverviewActivity::class.java)
            intent.putExtra(EXTRA_WIDGET_ID, widgetId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same module set is unloaded before it is loaded, so opening the activity again does
        // not stack a second copy of its definitions.
        unloadKoinModules(koinModules(application, widgetId))
        loadKoinModules(koinModules(application, widgetId))

        viewModel.trackEvent(type = EventType.WIDGET_OPENED)

        // This must come before setupUI, because findNavController looks up nav_host_fragment
        // inside this layout.
        setContentView(binding.root)

        setupUI()
        subscribeToViewModel()

        viewModel.loadParkingSpots()
    }

    override fun onResume() {
        super.onResume()
        // A null config closes the activity, both on first display and whenever it returns to the
        // foreground.
        if (viewModel.configValues == null) {
            finish()
        }
    }

    private fun subscribeToViewModel() {
        // The activity is the lifecycle owner; only NO_CONNECTION shows a toast, and other states
        // are ignored.
        viewModel.networkStateLiveData.observe(this) {
            if (it == NetworkState.NO_CONNECTION) {
                showLostConnectionToast()
            }
        }
    }

    /**
     * Used as the fallback when the nav controller cannot go up any further, so pressing up there
     * closes the activity.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    private fun setupUI() {
        applyTheming()

        // An empty title is used when there is no config.
        setToolbar(titleToolbar = viewModel.configValues?.title ?: "")

        binding.toolbar.setupWithNavController(
            Navigation.findNavController(this, R.id.nav_host_fragment),
            AppBarConfiguration
                .Builder()
                .setFallbackOnNavigateUpListener(this)
                .build()
        )
    }

    private fun setToolbar(titleToolbar: String) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = titleToolbar
        }
    }
}
