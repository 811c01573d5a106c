/*
 * Hosts a navigation-based screen for a public transport widget, opened either plainly or with a
 * destination from a deeplink. onCreate reloads the Koin modules before the view model is first
 * touched, because that view model is built lazily from the widget id and a payload read from the
 * launching intent. It then inflates the layout, themes the toolbar, wires it to the nav graph and
 * watches connectivity so a toast appears when the connection drops. The companion's intent
 * builders write the same extra keys that the lazy properties read back.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.activities

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.context.showLostConnectionToast
import de.galsator.endiosone.foundation.network.state.NetworkFlowState
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.oneWidgetPublicTransport.databinding.OneWidgetPublicTransportActivityMainBinding
import de.galsator.endiosone.oneWidgetPublicTransport.domain.models.DeeplinkPayload
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.di.koinModules
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.viewmodels.PublicTransportViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class PublicTransportMainActivity : AppCompatActivity(),
    AppBarConfiguration.OnNavigateUpListener {
    // region init
    private lateinit var binding: OneWidgetPublicTransportActivityMainBinding

    /**
     * Falls back to -1 when the intent carries no widget id.
     */
    private val widgetId: Long by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1)
    }

    /**
     * Resolved through Koin on first access, with widgetId and the deeplink payload passed as
     * construction parameters, so the intent must already hold its extras by then.
     */
    private val viewModel: PublicTransportViewModel by viewModel {
        parametersOf(widgetId, extractDeeplinkPayload())
    }

    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first means the module definitions are registered afresh each time the
        // activity is created, not loaded on top of an earlier registration.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)
        // This is the first access to viewModel, so it has to follow loadKoinModules or its
        // definitions would not be available.
        viewModel.trackEvent(eventType = EventType.WIDGET_OPENED)
        binding =
            OneWidgetPublicTransportActivityMainBinding.inflate(layoutInflater).also {
                setContentView(it.root)
            }
        applyTheming()
        initViews()
        subscribeToVmState()
    }

    override fun onResume() {
        super.onResume()
        // Closes the screen when it comes to the foreground if the view model has no configuration
        // values.
        if (viewModel.configValues == null) {
            finish()
        }
    }

    /**
     * subscribes to viewModel flow
     * @see collectFlowLifeCycleAware
     */
    private fun subscribeToVmState() {
        collectFlowLifeCycleAware(viewModel.networkConnectionState) { connectionState ->
            if (connectionState == NetworkFlowState.NO_CONNECTION) showLostConnectionToast()
        }
    }
    // endregion

    // region Widget Setup and Themes
    private fun initViews() {
        setToolbar()
        // The intent extras become the start destination's arguments, so the widget id and
        // destination fields also reach the first fragment.
        navController.setGraph(R.navigation.public_transport_nav_graph, intent.extras)
        val appBarConfiguration =
            AppBarConfiguration
                .Builder()
                .setFallbackOnNavigateUpListener(this)
                .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // BlendModeColorFilter exists only from API 29, so older versions use the deprecated
        // PorterDuff overload with the same white SRC_ATOP tint.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.toolbar.overflowIcon?.colorFilter =
                BlendModeColorFilter(
                    Color.WHITE,
                    BlendMode.SRC_ATOP,
                )
        } else {
            @Suppress("DEPRECATION")
            binding.toolbar.overflowIcon?.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
        binding.toolbar.setTitleTextColor(contrastingColorForAppBackground)
    }

    override fun onNavigateUp(): Boolean {
        // Up from the top of the graph leaves the activity instead of returning to an earlier
        // screen.
        finish()
        return super.onNavigateUp()
    }
    // endregion

    // region Deeplink Handling
    private fun extractDeeplinkPayload(): DeeplinkPayload? {
        val lat = intent.getDoubleExtra(EXTRA_DESTINATION_LAT, 0.0)
        val lon = intent.getDoubleExtra(EXTRA_DESTINATION_LON, 0.0)
        val street = intent.getStringExtra(EXTRA_DESTINATION_STREET).orEmpty()
        // A zero in either coordinate counts as no destination: lat 52.5 with no lon extra reads
        // lon as 0.0 and yields null, while a missing street only becomes an empty string.
        return if (lat == 0.0 || lon == 0.0) null else DeeplinkPayload(lat, lon, street)
    }
    // endregion

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"
        const val EXTRA_DESTINATION_LAT = "one_widget_public_transport_destination_lat"
        const val EXTRA_DESTINATION_LON = "one_widget_public_transport_destination_lon"
        const val EXTRA_DESTINATION_STREET = "one_widget_public_transport_destination_street"

        fun callingIntent(
            context: Context,
            widgetId: Long,
        ): Intent =
            Intent(context, PublicTransportMainActivity::class.java)
                .apply { putExtra(EXTRA_WIDGET_ID, widgetId) }

        /**
         * Opens the screen with a preselected destination, and its keys match those read by
         * extractDeeplinkPayload.
         */
        fun callingDeeplinkIntent(
            context: Context,
            destinationLat: Double,
            destinationLon: Double,
            street: String,
            widgetId: Long,
        ): Intent =
            Intent(context, PublicTransportMainActivity::class.java).apply {
                putExtra(EXTRA_DESTINATION_LAT, destinationLat)
                putExtra(EXTRA_DESTINATION_LON, destinationLon)
                putExtra(EXTRA_DESTINATION_STREET, street)
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }
}
