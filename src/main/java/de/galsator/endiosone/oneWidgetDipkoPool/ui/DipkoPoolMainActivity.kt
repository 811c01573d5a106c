/*
 * Hosts the pool widget's screens for one widget id taken from the launching intent, which the
 * Koin-built view model uses to find that widget's config. onCreate must load the feature's Koin
 * modules before the view model is first touched. It then attaches analytics only when config
 * exists, builds the navigation graph with the config's title, starts login if needed and shows
 * the welcome screen until a preference flag is set. The ticket list and welcome screen act as
 * exits, with a close icon that finishes the activity.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import de.galsator.endiosone.app.R
import de.galsator.endiosone.app.databinding.ActivityDipkoPoolMainBinding
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.oneWidgetDipkoPool.di.koinDipkoPoolModules
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.UserTicketsFragmentArgs
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.UserTicketsFragmentDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf

class DipkoPoolMainActivity : AppCompatActivity(), DipkoPoolMainView {

    companion object {
        /**
         * The "widgetId" extra key must match the one read by the widgetId property below.
         */
        fun callingIntent(context: Context, widgetId: Long): Intent {
            return Intent(context, DipkoPoolMainActivity::class.java).apply {
                putExtra("widgetId", widgetId)
            }
        }
    }

    /**
     * Lazy, so the modules are loaded once, on first access in onCreate; the value itself is Unit.
     */
    private val injectFeature by lazy { koinModule() }

    /**
     * Keep in sync with onSupportNavigateUp, which finishes the activity on these same
     * destinations.
     */
    private val destinationWIthCloseIcon = listOf(
        R.id.welcomeFragment,
        R.id.userTicketsFragment
    )

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityDipkoPoolMainBinding

    /**
     * With no extra in the intent, -1 is passed on to the view model unchanged.
     */
    private val widgetId: Long by lazy { intent.getLongExtra("widgetId", -1L) }

    /**
     * Koin supplies widgetId as a constructor parameter; the remaining dependencies come from the
     * loaded feature modules.
     */
    private val viewModel: DipkoPoolViewModel by viewModel {
        parametersOf(widgetId)
    }

    private val sessionViewModel: SessionViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Null when the widget has no config, so analytics is then skipped.
     */
    private val firebaseAnalyticsObserver: FirebaseAnalyticsObserver? by lazy {
        viewModel.widgetConfigValues?.let { FirebaseAnalyticsObserver(this, it) }
    }

    private val preferences by lazy { viewModel.preferences }

    private val actionController: UserActionController by inject()

    // Closes the widget when the login flow was not completed successfully
    private val authResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                finish()
            }
        }

    private fun koinModule() {
        loadKoinModules(koinDipkoPoolModules)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property loads the Koin modules, which must happen before the next line
        // first resolves the view model.
        injectFeature
        sessionViewModel // the screens share it through activityViewModel(), which cannot pass the widget id
        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }
        binding = ActivityDipkoPoolMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupNavController()

        // Login runs as a separate activity; the welcome navigation below does not wait for its
        // result.
        if (!UserComponent.userService.isLoggedIn()) {
            authResultLauncher.launch(actionController.getAuthIntent(this))
        }

        // The welcome destination gets the tile title, or an empty string when no config exists.
        if (!preferences.getBoolean("is welcome screen shown", false)) {
            navController.navigate(
                UserTicketsFragmentDirections.actionUserTicketsFragmentToWelcomeFragment(
                    viewModel.widgetConfigValues?.tileData?.tileTitle ?: ""
                )
            )
        }
    }

    private fun setupNavController() {
        setSupportActionBar(binding.toolbar)
        navController =
            (supportFragmentManager.findFragmentById(R.id.dipkoNavHostFragment) as NavHostFragment).navController
        // The start arguments carry the config's navigation bar title, falling back to an empty
        // string.
        navController.setGraph(
            R.navigation.nav_graph_dipko,
            UserTicketsFragmentArgs.Builder(
                viewModel.widgetConfigValues?.userConfigs?.navigationBarTitle ?: ""
            ).build().toBundle()
        )
        // With no top-level destinations, every screen gets an up icon, which the listener below
        // then swaps between close and back.
        appBarConfiguration = AppBarConfiguration.Builder().build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        // The toolbar is hidden only on the purchase status screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar.isVisible = destination.id != R.id.purchaseStatusFragment
            binding.toolbar.setNavigationIcon(
                if (destinationWIthCloseIcon.contains(destination.id)) {
                    de.galsator.endiosone.foundation.fragment.R.drawable.ic_close
                } else {
                    de.galsator.endiosone.foundation.fragment.R.drawable.ic_back
                }
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val currentDestination = navController.currentDestination?.id
        // The two exit destinations finish the whole activity instead of popping the back stack.
        return if (currentDestination == R.id.userTicketsFragment ||
            currentDestination == R.id.welcomeFragment
        ) {
            finish()
            true
        } else {
            NavigationUI.navigateUp(navController, appBarConfiguration)
        }
    }

    override fun onDestroy() {
        // The lazy delegate returns the same instance that onCreate added.
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    override fun showProgressIndicator(isVisible: Boolean) {
        binding.flProgressBar.isVisible = isVisible
    }
}
