/*
 * Hosts the CSS meter widget's screens. It reloads the widget's Koin modules, starts the Anyline
 * scanning SDK and reports whether its license is still valid, then picks a navigation graph from
 * the states the view model emits. onCreate sends CheckUserVisited. UserNotVisited shows the
 * welcome graph, while UserVisited leads to CheckUserLoggedIn. When logged in, the main graph is
 * set. When logged out, the auth screen is launched: an OK result checks login again, and any
 * other result closes the activity.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.onNavDestinationSelected

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.ActivityCssMeterMainBinding
import de.galsator.oneWidgetCssMeter.ui.di.cssMeterKoinModules

import io.anyline2.AnylineSdk
import io.anyline2.core.LicenseException

import java.text.ParseException
import java.util.Date

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainCssMeterActivity : AppCompatActivity(), ToolbarTitleChangeListener {

    private lateinit var binding: ActivityCssMeterMainBinding
    /**
     * The view model gets the widget id from the launch intent, or -1 when the extra is missing.
     */
    private val viewModel: MainCssMeterViewModel by viewModel {
        parametersOf(
            intent.getLongExtra(EXTRA_WIDGET_ID, -1)
        )
    }
    private val logger: OneLogger by inject()
    private val actionController: UserActionController by inject()
    private val navController get() = findNavController(R.id.activity_main_css_meter_nav_host_fragment)
    private val colors: Colors.Common by inject()

    /**
     * Activity result launchers must be registered before the activity is started, which is why
     * this is a field initializer rather than being set up in handleState.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                finish()
                return@registerForActivityResult
            }

            viewModel.action.trySend(CssMeterAction.CheckUserLoggedIn)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the widget's modules so they are registered fresh for this activity
        val modules = cssMeterKoinModules(applicationContext as Application)
        unloadKoinModules(modules)
        loadKoinModules(modules)

        viewModel.trackEvent(
            type = EventType.WIDGET_OPENED
        )

        binding = ActivityCssMeterMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. It starts
        // before CheckUserVisited is sent, so the state that action produces is handled.
        viewModel.meterState.onEach {
            handleState(it)
        }.launchIn(lifecycleScope)

        applyTheming()

        setupToolbar(colors.secondary)

        initScanningService()

        viewModel.action.trySend(CssMeterAction.CheckUserVisited)
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume: without config values for this widget the screen cannot
        // be shown, so it closes.
        if (viewModel.widgetConfigValues == null){
            finish()
        }
    }

    /**
     * The license counts as valid only if init succeeds and the expiry date is later than now; an
     * expiry one hour ago gives false. Each caught exception or error also gives false, so a
     * missing or broken native library does not crash the activity.
     */
    private fun initScanningService() {
        var isLicenseKeyValidState: Boolean
        var expirationDate: Date? = null
        try {
            AnylineSdk.init(viewModel.getAnylineLicenceKey(), this)
            logger.d(TAG, "AnylineSDK successfully initialised")
            expirationDate = AnylineSdk.getExpiryDate()
            logger.d(TAG, "expirationDate: $expirationDate")
            isLicenseKeyValidState = expirationDate.time > System.currentTimeMillis()
        } catch (e: LicenseException) {
            // Something went wrong with Anyline
            logger.e(TAG, "Initialising Anyline failed: ${e.message}", e)
            isLicenseKeyValidState = false
        } catch (e: NoClassDefFoundError) {
            logger.e(TAG, "Initialising Anyline failed: ${e.message}", e)
            isLicenseKeyValidState = false
        } catch (e: UnsatisfiedLinkError) {
            logger.e(TAG, "Initialising Anyline failed: ${e.message}", e)
            isLicenseKeyValidState = false
        } catch (e: ParseException) {
            // expirationDate is still null here if the failure came before getExpiryDate returned.
            logger.e(TAG, "Parsing the date failed: $expirationDate", e)
            isLicenseKeyValidState = false
        }

        logger.d(TAG, "Anyline isValid: $isLicenseKeyValidState")
        // postValue delivers asynchronously, so observers see the result after this method
        // returns.
        viewModel.isLicenseKeyValid.postValue(isLicenseKeyValidState)
    }

    /**
     * Maps each state to one navigation step. UserVisited only sends a further action, and its
     * resulting state returns here. Idle does nothing.
     */
    private fun handleState(state: CssMeterState) {
        logger.d(TAG, "handleState:state: $state")
        when(state) {
            is CssMeterState.UserLoggedIn -> {
                navController.setGraph(R.navigation.css_meter_main_nav_graph)
            }
            is CssMeterState.UserLoggedOut -> {
                authResultLauncher.launch(actionController.getAuthIntent(this, true))
            }
            is CssMeterState.UserNotVisited -> {
                navController.setGraph(R.navigation.css_meter_main_nav_graph_with_welcome)
            }
            is CssMeterState.UserVisited -> {
                viewModel.action.trySend(CssMeterAction.CheckUserLoggedIn)
            }
            is CssMeterState.Idle -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is treated as back. The item still goes on to the navigation and super checks below.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Navigates when the item id matches a destination in the current graph; otherwise the
        // default handling decides.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    /**
     * Lets the hosted screens replace the toolbar title.
     */
    override fun onToolbarTitleChanged(title: String) {
        supportActionBar?.title = title
    }

    /**
     * Returns null when no action bar is available. Otherwise it enables the title and the Up
     * button on it.
     */
    private fun setupToolbar(secondaryColor: Int): ActionBar? {
        setSupportActionBar(binding.activityCssMeterMainToolbar)
        binding.activityCssMeterMainToolbar.overflowIcon?.colorFilter = secondaryColor.toColorFilter()

        return supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar
        }
    }

    companion object {

        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        private val TAG: String = MainCssMeterActivity::class.java.simpleName

        /**
         * Builds the launch Intent carrying the widget id; it does not create the activity itself.
         */
        fun newInstance(widgetId: Long, context: Context) =
            Intent(context, MainCssMeterActivity::class.java).also {
                it.putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }
}
