/*
 * Runs the code generator screen for one widget. The widget id from the launching intent is passed
 * into the Koin view model. The view model's tile config decides whether login is started and sets
 * the toolbar title, and its campaign state picks the navigation start destination. The Koin
 * modules are reloaded in onCreate before the lazy view model is first read. onResume closes the
 * screen when no config exists, and up navigation at the root finishes the activity.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.oneWidgetCodeGenerator.R
import de.galsator.endiosone.oneWidgetCodeGenerator.databinding.CodeGeneratorActivityMainBinding
import de.galsator.endiosone.oneWidgetCodeGenerator.di.koinCodeGeneratorModules
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.CodeGeneratorViewModel
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.model.CampaignState
import de.galsator.endiosone.oneWidgetCodeGenerator.ui.model.asError

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class CodeGeneratorMainActivity : AppCompatActivity(), OnNavigateUpListener {
    private val binding by lazy { CodeGeneratorActivityMainBinding.inflate(layoutInflater) }
    /**
     * A launch without the extra yields -1, and that value still goes to the view model.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    private val viewModel: CodeGeneratorViewModel by viewModel { parametersOf(widgetId) }
    private val actionController: UserActionController by inject()

    /**
     * The launcher is created as a field because result launchers must be registered before the
     * activity is started.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // finish activity if auth failed (== not success)
            if (it.resultCode != RESULT_OK) {
                // Any result other than RESULT_OK, cancellation included, closes the code
                // generator.
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading before loading replaces definitions left from an earlier launch. Both calls
        // must come before the first viewModel access, because that access builds the view model
        // from these modules.
        unloadKoinModules(koinCodeGeneratorModules)
        loadKoinModules(koinCodeGeneratorModules)

        // This is the first viewModel access, so the view model is created here.
        checkIfShouldShowLoginScreen()
        setContentView(binding.root)
        applyTheming()

        setToolbar()
        setNavController()
    }

    override fun onResume() {
        super.onResume()

        // A null config only reaches here after onCreate used safe calls, and the screen is then
        // closed rather than shown empty.
        if (viewModel.tileWidgetConfig == null) {
            finish()
        }
    }

    private fun checkIfShouldShowLoginScreen() {
        // A null config counts as not requiring login.
        if (viewModel.tileWidgetConfig?.isLoginRequired == true && !UserComponent.userService.isLoggedIn()) {
            // start auth
            authResultLauncher.launch(actionController.getAuthIntent(this@CodeGeneratorMainActivity))
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.codeGeneratorToolbar)

        supportActionBar?.apply {
            title = viewModel.tileWidgetConfig?.widgetTitle
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        val navController = Navigation.findNavController(
            this@CodeGeneratorMainActivity, R.id.code_generator_nav_host_fragment
        )

        val graph =
            navController.navInflater.inflate(R.navigation.code_generator_nav_graph)

        val campaignState = viewModel.getGetCampaignState()
        val args = bundleOf(EXTRA_WIDGET_ID to widgetId)

        // Only InBetween keeps the graph's own start destination; for example, any other state
        // starts at errorFragment and carries that state's error code.
        if (campaignState == CampaignState.InBetween) {
            viewModel.trackEvent("Begrüßung", eventType = EventType.SCREEN_VIEW)
        } else {
            graph.setStartDestination(R.id.errorFragment)
            args.putString(EXTRA_ERROR_CODE, campaignState.asError.errorCode)
        }

        // The bundle becomes the start destination's arguments, so that fragment receives widgetId
        // and, on error, errorCode.
        navController.setGraph(graph, args)

        // The fallback fires when the nav controller cannot go up itself, that is, from the start
        // destination.
        val configuration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()

        binding.codeGeneratorToolbar.setupWithNavController(navController, configuration)
    }

    override fun onNavigateUp(): Boolean {
        // The activity is finished before the super call, so up from the root always closes it.
        finish()
        return super.onNavigateUp()
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"
        const val EXTRA_ERROR_CODE = "errorCode"

        fun newInstance(context: Context, widgetId: Long): Intent {
            return Intent(context, CodeGeneratorMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }
}
