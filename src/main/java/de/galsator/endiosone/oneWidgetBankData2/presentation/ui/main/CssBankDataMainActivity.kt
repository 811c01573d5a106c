/*
 * Hosts the bank-data screen for one widget id. It reloads that widget's Koin modules, makes sure
 * the user is authenticated, then observes the view model's state and picks the navigation graph's
 * start destination from the loaded groups. From onCreate, control goes either straight to
 * loadDataAndGroups or through the auth launcher, whose OK result loads data and whose other
 * results close the activity. A 401 network error re-enters that same auth flow. The toolbar is
 * bound to the NavController only after data loads successfully, and navigating up finishes the
 * activity.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.fragment.handleNonSuccessState
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataActivityMainBinding
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel
import de.galsator.endiosone.oneWidgetBankData2.presentation.di.koinModules

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class CssBankDataMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    companion object {
        const val ERROR_CODE_USER_NOT_LOGGED_IN = 401
        const val GROUP_KEY_NAME = "group"
        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        /**
         * The widget id travels as a Long extra, which widgetId reads back later.
         */
        fun callingIntent(
            widgetId: Long,
            context: Context,
        ) = Intent(context, CssBankDataMainActivity::class.java)
            .apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }

    private lateinit var binding: CssBankDataActivityMainBinding

    private var groupsObserved = false

    /**
     * Falls back to -1 when the extra is absent; being lazy, it is first resolved when onCreate
     * builds the Koin modules.
     */
    private val widgetId by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1L)
    }

    /**
     * Created with the widget id as its Koin parameter, so its first access depends on the modules
     * loaded in onCreate.
     */
    private val viewModel: MainViewModel by viewModel { parametersOf(widgetId) }

    private val actionController by inject<UserActionController>()

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires;
     * RESULT_OK loads data, and any other code, cancel included, finishes the activity.
     */
    private val authResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            RESULT_OK -> {
                loadDataAndGroups()
            }
            else -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replace any previously loaded modules with the ones for this widget
        val modules = koinModules(widgetId)
        unloadKoinModules(modules)
        loadKoinModules(modules)
        binding = CssBankDataActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        if (!UserComponent.userService.isLoggedInWithErp()) {
            // A null config counts as not mock, so the login flow runs; only a mock config skips
            // authentication for a user not logged in with ERP.
            if (!(viewModel.tileWidgetConfig?.mock ?: false)) {
                authResultLauncher.launch(actionController.getAuthIntent(this, true))
                // Resolved with the widget id so the Login screen view is tracked against this
                // widget.
                val analyticsHelper: AnalyticsHelper by KoinJavaComponent.inject(
                    AnalyticsHelper::class.java,
                    parameters = { parametersOf(widgetId) }
                )
                analyticsHelper.trackEvent(EventType.SCREEN_VIEW, "Login")
            } else {
                loadDataAndGroups()
            }
        } else {
            loadDataAndGroups()
        }

        setToolbar()
    }

    private fun loadDataAndGroups() {
        viewModel.loadData()
        if (!groupsObserved) {
            groupsObserved = true
            loadGroups()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, and closes the screen
        // whenever the config is null.
        if (viewModel.tileWidgetConfig == null) {
            finish()
        }
    }

    private fun setToolbar() {
        val toolbar = binding.activityMainToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun loadGroups() {
        viewModel.state().observe(this) { state ->
            binding.activityBankDataMainProgress.hide()
            when (state) {
                is StatefulViewModel.State.Success -> {
                    // For example, groups whose bank data is [unavailable, available] give true.
                    val hasBankData = state.data.groups.any { group -> group.paymentBankData.available }
                    setNavController(hasBankData, state.data.groups)
                }
                is StatefulViewModel.State.NetworkError -> {
                    // The user is sent back through login, and a successful result reloads data
                    // through the launcher callback.
                    if (state.code == ERROR_CODE_USER_NOT_LOGGED_IN) {
                        authResultLauncher.launch(actionController.getAuthIntent(this, true))
                    } else {
                        viewModel.trackEvent("Genereller Fehler", eventType = EventType.SCREEN_VIEW)
                        handleNonSuccessState(state)
                    }
                }
                else -> {
                    viewModel.trackEvent("Genereller Fehler", eventType = EventType.SCREEN_VIEW)
                    handleNonSuccessState(state)
                }
            }
        }
    }

    /**
     * finish is called before delegating, so navigating up from here always leaves the screen.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    private fun setNavController(hasBankData: Boolean, groups: List<GroupModel>) {

        // The cast requires the layout to host a NavHostFragment under this id; the graph is
        // inflated here so its start destination can follow the loaded groups.
        val nestedFragment = supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment
        val navController = nestedFragment.navController
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        binding.activityMainToolbar.setupWithNavController(navController, appBarConfiguration)

        val navInflater = nestedFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.bank_data_main_nav_graph)

        // One group with bank data opens contracts with that group. Two or more groups open the
        // group list without arguments, whatever their bank data. No group opens the no-contracts
        // error screen. Otherwise, one group without available bank data, the explanation screen
        // receives that group.
        when {

            hasBankData && groups.size == 1 -> {
                navGraph.setStartDestination(R.id.getContracts)
                navController.setGraph(navGraph, getFirstAsBundle(groups))
            }

            groups.size > 1 -> {
                navGraph.setStartDestination(R.id.getGroupsFragment)
                navController.graph = navGraph
            }

            groups.isEmpty() -> {
                navGraph.setStartDestination(R.id.errorFragment)
                navController.graph = navGraph
            }

            else -> {
                navGraph.setStartDestination(R.id.getExplanationFragment)
                navController.setGraph(navGraph, getFirstAsBundle(groups))
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button runs back handling before the default menu handling.
        if(item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the first group under the key "group" as the start argument; first() requires a
     * non-empty list.
     */
    private fun getFirstAsBundle(groups: List<GroupModel>) = Bundle().apply {
        putParcelable(GROUP_KEY_NAME, groups.first())
    }
}
