/*
 * Hosts the profile screens for one widget. On creation it reloads the Koin modules built for the
 * widget id from the launch intent, inflates the layout and wires the toolbar to the navigation
 * graph. On each resume it starts the auth flow if nobody is logged in, and closes itself on any
 * non-OK result. startActivity is the entry point that supplies the widget id the rest depends on.
 */
package de.galsator.endiosone.oneWidgetProfile.ui.mainActivity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.oneWidgetProfile.R
import de.galsator.endiosone.oneWidgetProfile.databinding.ActivityProfileMainBinding
import de.galsator.endiosone.oneWidgetProfile.di.koinModule
import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class ProfileActivityMain: AppCompatActivity(),  AppBarConfiguration.OnNavigateUpListener {
    /**
     * Evaluated on first access in onCreate; falls back to -1 when the intent has no such extra.
     */
    private val widgetId by lazy {
        getIntent().getLongExtra("widgetId", -1)
    }

    private lateinit var binding: ActivityProfileMainBinding

    /**
     * Resolved lazily from the Koin scope, so the first use in onResume happens after onCreate has
     * loaded the modules.
     */
    private val actionController by lazy { getKoinScope().get<UserActionController>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reload the modules so they are bound to the current widget id
        val modules = koinModule(applicationContext as Application, widgetId)
        // Unloading before loading drops definitions built for an earlier widget, so the freshly
        // loaded ones are bound to this widgetId.
        unloadKoinModules(modules)
        loadKoinModules(modules)

        binding = ActivityProfileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setToolbar()
        setNavController()
    }

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * reaches STARTED; a cancelled or failed login finishes the activity.
     */
    private val authResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so the login state is verified again each time the activity
        // comes back to the foreground.
        if (!UserComponent.userService.isLoggedIn()) {
            authResultLauncher.launch(actionController.getAuthIntent(this))
        }
    }

    /**
     * Sets the toolbar as actionbar for this activity
     */
    private fun setToolbar(){
        setSupportActionBar(binding.activityProfileMainToolbar)

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    /**
     * Initializes the navigation-controller for the fragment/toolbar
     */
    private fun setNavController() {
        val navController = Navigation.findNavController(this, R.id.profileNavHostFragment)

        // Passing this activity as the fallback means onNavigateUp runs when the nav controller
        // cannot go up any further.
        val configBuilder = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this).build()

        binding.activityProfileMainToolbar.setupWithNavController(navController, configBuilder)

        navController.addOnDestinationChangedListener { _, destination, _ ->
            val navigationIcon = when(destination.id) {
                R.id.profileOverviewFragment -> de.galsator.endiosone.foundation.fragment.R.drawable.ic_close
                else -> de.galsator.endiosone.foundation.fragment.R.drawable.ic_back
            }

            binding.activityProfileMainToolbar.setNavigationIcon(navigationIcon)
        }
    }

    override fun onNavigateUp(): Boolean {
        finish()

        return super.onNavigateUp()
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        fun startActivity(context: Context, widgetId: Long, flags: Int? = null) {
            val newIntent = Intent(context, ProfileActivityMain::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)

                // With null flags the intent keeps its default flags.
                flags?.let { setFlags(it) }
            }

            context.startActivity(newIntent)
        }
    }
}
