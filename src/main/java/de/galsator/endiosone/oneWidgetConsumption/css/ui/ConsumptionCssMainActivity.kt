/*
 * Hosts the consumption widget's navigation graph for one widget id. It also drives a toolbar
 * whose up icon and "more"/FAQ items depend on the current destination. onCreate reloads the Koin
 * pool modules, creates the session view model and logs a widget-opened event. It then observes
 * the menu options state so the options menu is rebuilt on every change, and finally sets up the
 * graph. Menu visibility is recomputed both when the menu is prepared and on each destination
 * change, using menu items cached from the first. Up navigation either finishes the activity when
 * the current screen acts as the root for the session's data, or steps back in the graph.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetConsumption.css.R
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ActivityConsumptionCssMainBinding
import de.galsator.endiosone.oneWidgetConsumption.css.di.koinConsumptionCssPoolModules
import de.galsator.endiosone.oneWidgetConsumption.css.ui.menu.fragments.MenuOptionsListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class ConsumptionCssMainActivity: AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    /**
     * Falls back to -1 when the launching intent carries no widget id; callingIntent always
     * supplies one.
     */
    private val widgetId by lazy { intent.getLongExtra(EXTRA_WIDGET_ID,-1L) }

    /**
     * Both view models receive the widget id as their Koin construction parameter.
     */
    private val menuOptionsListViewModel: MenuOptionsListViewModel by viewModel { parametersOf(widgetId) }
    private val sessionViewModel: SessionViewModel by viewModel { parametersOf(widgetId) }
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityConsumptionCssMainBinding
    /**
     * Cached in onPrepareOptionsMenu so the destination listener can toggle them; until then they
     * are null and visibility updates change nothing.
     */
    private var moreMenuItem: MenuItem? = null
    private var faqMenuItem: MenuItem? = null
    /**
     * Screens whose navigation icon is a close icon; every other screen gets a back icon.
     */
    private val destinationWithCloseIcon = listOf(R.id.welcomeFragment, R.id.noDataFragment)
    /**
     * On these screens the "more" item is hidden, which also hides FAQ because FAQ visibility
     * follows it.
     */
    private val destinationWithoutMenuOption = listOf(
        R.id.menuOptionsListFragment,
        R.id.consumptionCssHelpListFragment,
        R.id.consumptionCssHelpDetailFragment,
        R.id.welcomeFragment,
        R.id.comparisonNumberOfPeopleFragment,
        R.id.comparisonWaterHeatingFragment,
        R.id.comparisonHouseSituationFragment,
        R.id.comparisonStartFragment,
    )
    /**
     * Screens that count as root, so up finishes the activity, when the session has a single
     * meter.
     */
    private val metersScreenDestination = listOf(
        R.id.noDataFragment,
        R.id.consumptionOverviewFragment,
        R.id.consumptionPhotovoltaic,
    )

    companion object {
        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"
        const val POP_BACK_STACK_FLAG = "popBackStack"

        fun callingIntent(context: Context, widgetId: Long) = Intent(context, ConsumptionCssMainActivity::class.java).apply {
            putExtra(EXTRA_WIDGET_ID, widgetId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading before loading means each creation registers the pool modules afresh.
        unloadKoinModules(koinConsumptionCssPoolModules)
        loadKoinModules(koinConsumptionCssPoolModules)

        // Creates the session view model before anything else uses it
        sessionViewModel

        binding = ActivityConsumptionCssMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        sessionViewModel.trackEvent(eventType = EventType.WIDGET_OPENED)
        // Each emission invalidates the options menu, which leads to onPrepareOptionsMenu
        // recomputing item visibility.
        menuOptionsListViewModel.state().observe(this) {
            invalidateOptionsMenu()
        }

        setupNavController()
    }

    override fun onResume() {
        super.onResume()
        // Without config values the screens have nothing to show, so the activity closes on every
        // resume until they exist.
        if (sessionViewModel.cssConfigValues == null) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater: MenuInflater = menuInflater
        menuInflater.inflate(R.menu.menu_consumption_css, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Until the menu state has a value, items are neither cached nor updated.
        if (menuOptionsListViewModel.state().value == null || menu == null) return super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.action_more)?.let { moreMenuItem = it }
        menu.findItem(R.id.action_FAQ)?.let { faqMenuItem = it }

        // Relies on navController, which setupNavController assigns during onCreate.
        updateMenuItemsVisibility(navController.currentDestination)

        return super.onPrepareOptionsMenu(menu)
    }

    private fun updateMenuItemsVisibility(direction: NavDestination?) {
        val isSuccess = menuOptionsListViewModel.state().value is StatefulViewModel.State.Success
        moreMenuItem?.apply {
            // For example, in Success state on consumptionOverviewFragment the item shows; on
            // welcomeFragment, or in any other state, it is hidden.
            isVisible = isSuccess && direction != null && !destinationWithoutMenuOption.contains(direction.id)
        }
        faqMenuItem?.apply {
            // The elvis binds tighter than &&, so FAQ shows only when showFAQs is true and "more"
            // is already visible; a null showFAQs hides it.
            isVisible = menuOptionsListViewModel.menuScreenConfigValues?.showFAQs ?: false && (moreMenuItem?.isVisible ?: false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_more -> {
            navController.navigate(R.id.menuOptionsListFragment)
            super.onOptionsItemSelected(item)
        }

        R.id.action_FAQ -> {
            with(OneHelpService) { showHelp(sessionViewModel.widgetId) }
            super.onOptionsItemSelected(item)
        }

        else -> super.onOptionsItemSelected(item)
    }

    private fun setupNavController() = with(binding) {
        setSupportActionBar(toolbar)
        with(supportFragmentManager.findFragmentById(R.id.consumptionCssNavHostFragment) as NavHostFragment) {
            // Start arguments for the graph; navBarTitle is an empty string when the welcome
            // screen config is missing.
            val bundle = Bundle().apply {
                putString(
                    "navBarTitle",
                    sessionViewModel.cssConfigValues?.welcomeScreenConfigsValues?.navbar ?: ""
                )
            }

            this.navController.setGraph(R.navigation.one_widget_consumption_css_nav_graph, bundle)
            this@ConsumptionCssMainActivity.navController = this.navController
            // Built with no top-level destinations, so even the start destination shows an up
            // icon, and onSupportNavigateUp decides whether that closes the activity.
            appBarConfiguration = AppBarConfiguration.Builder().build()
            NavigationUI.setupActionBarWithNavController(
                this@ConsumptionCssMainActivity,
                this.navController,
                appBarConfiguration
            )

            this.navController.addOnDestinationChangedListener { _, destination, _ ->
                updateMenuItemsVisibility(destination)
                // Added after setupActionBarWithNavController's own listener, so this icon
                // replaces the one NavigationUI sets on each change.
                toolbar.setNavigationIcon(if (destinationWithCloseIcon.contains(destination.id)) R.drawable.ic_close else R.drawable.ic_back)
            }
        }

    }

    /**
     * Chooses whether up closes the activity. Map, welcome and no-data screens always close it.
     * The contracts overview, meters overview and meter screens close it only when the session has
     * one delivery address, one contract or one meter respectively. Otherwise up goes back in the
     * graph.
     */
    override fun onSupportNavigateUp(): Boolean = when (navController.currentDestination?.id) {
        R.id.mapFragment,
        R.id.welcomeFragment,
        R.id.noDataFragment -> runRootScreenBackstackAction(isRootScreen = true)

        R.id.contractsOverviewFragment -> runRootScreenBackstackAction(isRootScreen = sessionViewModel.isSingleDeliveryAddress)
        R.id.metersOverviewFragment -> runRootScreenBackstackAction(isRootScreen = sessionViewModel.isSingleContract)
        in metersScreenDestination -> runRootScreenBackstackAction(isRootScreen = sessionViewModel.isSingleMeter)
        else -> NavigationUI.navigateUp(navController, appBarConfiguration)
    }

    /**
     * Returns true after finishing to mark the up event as handled; otherwise it returns
     * navigateUp's own result.
     */
    private fun runRootScreenBackstackAction(isRootScreen: Boolean) = if (isRootScreen) {
        finish()
        true
    } else {
        NavigationUI.navigateUp(navController, appBarConfiguration)
    }
}
