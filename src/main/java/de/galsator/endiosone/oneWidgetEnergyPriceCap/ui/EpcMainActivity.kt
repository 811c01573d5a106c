/*
 * Hosts a navigation graph of screens for one widget id, which it reads from the launch intent.
 * onCreate reloads the Koin modules, inflates and themes the layout, sets up the toolbar and logs
 * an opening event. If the user lacks an ERP login and the config is not mock, it starts a login
 * flow; any result other than OK closes the activity. SessionViewModel supplies the widget's
 * config, and onResume finishes when none exists. Toolbar and back presses go through the
 * navigation controller, and finish is the fallback at the graph's top.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.ActivityEpcMainBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.di.koinEpcPoolModules
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class EpcMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
    private lateinit var binding: ActivityEpcMainBinding

    /**
     * Returns -1 when the intent has no extra. Because it is lazy, the intent is read on first
     * use, which is when the view model is created.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }
    private val colors: Colors.Common by inject()
    /**
     * The widget id becomes the widgetId constructor parameter of SessionViewModel.
     */
    private val sessionViewModel: SessionViewModel by viewModel { parametersOf(widgetId) }

    /**
     * The cast assumes the inflated layout holds a NavHostFragment under this id, so it must not
     * be read before setContentView.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.epcNavHostFragment) as NavHostFragment
    }
    private val navController: NavController
        get() = findNavController(R.id.epcNavHostFragment)

    private val actionController by inject<UserActionController>()
    /**
     * The launcher is registered as a field initializer because Activity Result launchers must be
     * registered before the activity reaches STARTED.
     */
    private val authResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Cancelling the login, for example with back, also gives a non-OK result and closes
            // the activity.
            if (it.resultCode != Activity.RESULT_OK) {
                finish()
            } else {
                // The first upload ran before the login and was refused: start again from the main screen.
                navController.navigate(R.id.mainFragment, null, NavOptions.Builder().setPopUpTo(R.id.one_widget_css_epc_nav_graph, true).build())
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first drops the definitions and instances of an earlier opening, so this
        // instance gets freshly created ones.
        unloadKoinModules(koinEpcPoolModules)
        loadKoinModules(koinEpcPoolModules)
        binding = ActivityEpcMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupToolbar(secondaryColor = colors.secondary)
        // The event is logged before the login check, so an opening counts even if the login is
        // later cancelled.
        sessionViewModel.trackEvent(type = EventType.WIDGET_OPENED)
        // A null config makes the mock check false, so no login is started. onResume then closes
        // the activity.
        if (!UserComponent.userService.isLoggedInWithErp() &&
            sessionViewModel.cssConfigValues?.mock == false
        ) {
            authResultLauncher.launch(actionController.getAuthIntent(this, true))
        }
        setToolbar()
        setNavController()
    }

    override fun onResume() {
        super.onResume()
        // The config is null when the container has no tile data for the widget id, for example
        // when the extra was missing and the id is -1.
        if (sessionViewModel.cssConfigValues == null) {
            finish()
        }
    }

    /**
     * Tints the overflow icon with the theme's secondary color and turns on the title and the up
     * arrow.
     */
    private fun setupToolbar(secondaryColor: Int) =
        binding.toolbar.apply {
            setSupportActionBar(this)
            overflowIcon?.setColorFilter(secondaryColor.toColorFilter())
        }.run {
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        val appBarConfiguration =
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()

        binding.toolbar.run {
            setupWithNavController(navHostFragment.navController, appBarConfiguration)
            // Replaces the toolbar's default up handling so that the arrow behaves like system
            // back and pops the navigation back stack.
            setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the home item, this triggers back and then still tries to match the item id against
        // a navigation destination.
        if (item.itemId == android.R.id.home) onBackPressed()
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_WIDGET_ID = "EPC_WIDGET_ID"

        /**
         * The widget id must match tile data known to TileDataContainer; otherwise onResume closes
         * the activity at once.
         */
        fun callingIntent(
            context: Context,
            widgetId: Long,
        ) = Intent(context, EpcMainActivity::class.java).also { intent ->
            intent.putExtra(EXTRA_WIDGET_ID, widgetId)
        }
    }
}
