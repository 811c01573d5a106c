/*
 * Hosts the meter-reading screens of one widget and owns their toolbar. On each creation it
 * reloads the DI modules, logs the widget opening, inflates the layout, applies theming, sets up
 * the toolbar and starts the Anyline scanning SDK. The outcome of the licence check goes to
 * MainAnonMeterViewModel. Screens change the title through ToolbarTitleChangeListener, and the
 * activity closes on resume when the view model has no widget config values.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.ActivityAnonMeterMainBinding
import de.galsator.oneWidgetAnonMeter.ui.di.anonMeterKoinModules
import io.anyline2.AnylineSdk
import io.anyline2.core.LicenseException
import java.text.ParseException
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
internal class MainAnonMeterActivity : AppCompatActivity(), ToolbarTitleChangeListener {

    companion object {

        private const val LOG_TAG = "MainAnonMeterActivity"

        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        fun newInstance(widgetId: Long, context: Context): Intent =
            Intent(context, MainAnonMeterActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }

    }

    private lateinit var binding: ActivityAnonMeterMainBinding
    /**
     * The widget id comes from the launch intent, or is -1 when the extra is missing, and is
     * passed to the view model as its parameter.
     */
    private val viewModel by viewModel<MainAnonMeterViewModel>() { parametersOf(intent.getLongExtra(EXTRA_WIDGET_ID, -1)) }
    private val logger: OneLogger by inject()
    private val colors: Colors.Common by inject()

    /**
     * Looked up on every access, so it works only after the content view holding the nav host is
     * set.
     */
    private val navController: NavController
        get() = findNavController(R.id.activity_main_anon_meter_nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload the dependency injection modules on every creation of this activity
        val modules = anonMeterKoinModules(applicationContext as Application)
        // Unloading first drops the definitions left by an earlier creation, so that loading them
        // starts from fresh ones.
        unloadKoinModules(modules)
        loadKoinModules(modules)

        // This is the first access to the lazy view model, so it is resolved after the modules are
        // reloaded.
        viewModel.trackEvent(type = EventType.WIDGET_OPENED)

        ActivityAnonMeterMainBinding.inflate(layoutInflater).let { activityBinding ->
            binding = activityBinding
            setContentView(activityBinding.root)
            applyTheming()
            setupToolbar(colors.secondary)
            initScanningService()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only on creation, so the activity closes whenever the
        // config values are missing.
        if (viewModel.widgetConfigValues == null) {
            finish()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun initScanningService() {

        // Becomes true only when init and the expiry read both succeed and the expiry lies in the
        // future.
        var isValid = false
        var date: Date? = null
        try {
            AnylineSdk.init(viewModel.anylineLicenceKey, this)
            logger.d(LOG_TAG, "AnylineSDK successfully initialised")

            date = AnylineSdk.getExpiryDate()
            logger.d(LOG_TAG, "expirationDate: $date")
            // An expiry one day ahead gives true; an expiry equal to or before now gives false.
            isValid = date.time > System.currentTimeMillis()
        } catch (exc: LicenseException) {
            logger.e(LOG_TAG, "Initialising Anyline failed: ${exc.message}", exc)
        } catch (exc: NoClassDefFoundError) {
            // Class-loading and native-link errors are caught as well, so a missing SDK library
            // leaves the key invalid instead of crashing; other exceptions still propagate.
            logger.e(LOG_TAG, "Initialising Anyline failed: ${exc.message}", exc)
        } catch (exc: UnsatisfiedLinkError) {
            logger.e(LOG_TAG, "Initialising Anyline failed: ${exc.message}", exc)
        } catch (exc: ParseException) {
            // Holds whatever was assigned before the failure, possibly null.
            logger.e(LOG_TAG, "Parsing the date failed: $date", exc)
        }
        logger.d(LOG_TAG, "Anyline isValid: $isValid")
        // Always reported, so after any caught failure the view model receives false.
        viewModel.updateLicenseKeyValidation(isValid)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // "up" behaves like "back"
            onBackPressed()
        }
        // For the home item this still runs after the back handling, so the result comes from
        // navigation or super.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    override fun onToolbarTitleChanged(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Tints the overflow icon with the given colour and enables the title and the up arrow.
     */
    private fun setupToolbar(secondaryColor: Int): ActionBar? {
        setSupportActionBar(binding.activityAnonMeterMainToolbar)
        binding.activityAnonMeterMainToolbar.overflowIcon?.colorFilter = secondaryColor.toColorFilter()

        return supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }
}
