/*
 * Hosts the dynamic tariffs screens for one widget, whose id arrives as an Intent extra and is
 * passed into the Koin-built view model. On creation it reloads the Koin modules, inflates the
 * layout, themes it, and wires the toolbar to the navigation graph. Loading starts only once the
 * user is logged in with ERP or the widget config enables mock mode; otherwise the login screen is
 * launched and its result either starts loading or closes the activity. If the view model has no
 * widget config on resume, the activity finishes.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.oneWidgetDynamicTariffs.R
import de.galsator.endiosone.oneWidgetDynamicTariffs.databinding.OneWidgetDynamicTariffsActivityMainBinding
import de.galsator.endiosone.oneWidgetDynamicTariffs.di.dynamicTariffsModules
import de.galsator.endiosone.oneWidgetDynamicTariffs.ui.viewmodels.DynamicTariffsViewModel
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools

class DynamicTariffsMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: OneWidgetDynamicTariffsActivityMainBinding

    /**
     * Falls back to -1 when the Intent carries no widget id extra.
     */
    private val widgetId: Long by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1)
    }

    /**
     * The view model is created lazily on first access, receiving the widget id as its Koin
     * parameter.
     */
    private val viewModel: DynamicTariffsViewModel by viewModel {
        Log.d(DynamicTariffsMainActivity::class.java.simpleName, "widgetId: $widgetId")
        parametersOf(widgetId)
    }

    private val authIntent: Intent by lazy {
        // Resolved from the root Koin scope, so it does not depend on the dynamic tariffs modules.
        val userActionController: UserActionController by GlobalContext.get().scopeRegistry.rootScope.inject(mode = KoinPlatformTools.defaultLazyMode())
        userActionController.getAuthIntent(this, true)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // User login successful, we can continue
            viewModel.getAddressesAndTabs()
        } else {
            // finish activity
            finish()
        }
    }

    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(
            R.id.one_widget_dynamic_tariffs_nav_host_fragment
        ) as NavHostFragment
    }

    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first means every creation gets fresh definitions from these modules.
        unloadKoinModules(dynamicTariffsModules)
        loadKoinModules(dynamicTariffsModules)
        setContentView(OneWidgetDynamicTariffsActivityMainBinding.inflate(layoutInflater).also {
            binding = it
        }.root)

        applyTheming()

        setToolbar()
        setNavController()
        // This changes the default time zone for the whole process, not just this screen.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))

        // Elvis binds tighter than ||, so an ERP login short-circuits to true. Otherwise a null
        // config, mockConfig or mock flag launches login and returns from onCreate.
        val isAllowedToContinue = UserComponent.userService.isLoggedInWithErp() || viewModel.tileWidgetConfig?.mockConfig?.mock ?: return authResultLauncher.launch(authIntent)
        if (isAllowedToContinue) viewModel.getAddressesAndTabs()
        else authResultLauncher.launch(authIntent)
    }

    override fun onResume() {
        super.onResume()

        // Without a widget configuration there is nothing to show
        if(viewModel.tileWidgetConfig == null) {
            finish()
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.oneWidgetDynamicTariffsActivityMainToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        // The fallback listener lets NavigationUI hand up-navigation back to this activity when
        // the graph has no further up destination.
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        val toolbar = binding.oneWidgetDynamicTariffsActivityMainToolbar
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        // Toolbar taps call onNavigateUp directly, so they take the same path as the system back
        // button.
        toolbar.setNavigationOnClickListener { onNavigateUp() }
        // Shows a close icon on noContractsFragment and a back arrow on every other destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            toolbar.setNavigationIcon(if (destination.id == R.id.noContractsFragment) de.galsator.endiosone.foundation.fragment.R.drawable.ic_close else de.galsator.endiosone.foundation.fragment.R.drawable.ic_back)
        }
    }

    /**
     * Reports the event as handled after dispatching a back press.
     */
    override fun onNavigateUp() = true.also { onBackPressedDispatcher.onBackPressed() }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * Builds the launch Intent with the widget id that the widgetId property reads.
         */
        fun newInstance(context: Context, widgetId: Long): Intent = Intent(context, DynamicTariffsMainActivity::class.java).apply { putExtra(EXTRA_WIDGET_ID, widgetId) }
    }

}
