/*
 * Hosts the messages widget screen, which belongs to the widget id read from its intent, and
 * builds a view model keyed by that id. onCreate reloads this module's Koin modules before
 * anything resolves the view model. It then attaches an analytics observer when a config exists,
 * inflates the layout and wires the toolbar to the navigation graph. The activity closes itself
 * when the view model has no widget config, when login returns anything but RESULT_OK, or when up
 * navigation falls back past the graph.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.UserComponent
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.oneWidgetMessages.R
import de.galsator.endiosone.oneWidgetMessages.databinding.ActivityMessagesMainBinding
import de.galsator.endiosone.oneWidgetMessages.di.koinModules
import de.galsator.endiosone.oneWidgetMessages.ui.viewmodel.MainViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    private lateinit var binding: ActivityMessagesMainBinding

    companion object {
        /**
         * callingIntent stores the id under this key, and the widgetId property reads the same
         * literal key.
         */
        const val EXTRA_WIDGET_ID = "widgetId"

        fun callingIntent(context: Context, widgetId: Long) =
            Intent(context, MainActivity::class.java)
                .apply { putExtra(EXTRA_WIDGET_ID, widgetId) }
    }

    /**
     * Lazy, so the intent is read only once the activity has one. The value is -1 when the extra
     * is absent.
     */
    private val widgetId by lazy { intent.getLongExtra("widgetId", -1) }

    private val viewModel: MainViewModel by viewModel { parametersOf(widgetId) }

    /**
     * Null when the view model has no tileWidgetConfig. It is first read in onCreate after the
     * Koin modules are loaded, which is also when the view model is first created.
     */
    private val firebaseAnalyticsObserver by lazy {
        viewModel.tileWidgetConfig?.let {
            FirebaseAnalyticsObserver(this, it)
        }
    }

    private val actionController by inject<UserActionController>()

    /**
     * Registered as a field initializer because registration must happen before the activity
     * starts. RESULT_OK loads the messages (the list's first load was refused without the login);
     * any other result, including a cancelled login, finishes the activity.
     */
    private val authResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != RESULT_OK) {
            finish()
        } else {
            viewModel.loadData(cacheDir)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val modules = koinModules(applicationContext as Application)
        // Unloading first lets every new creation of this activity load the modules again from
        // scratch.
        unloadKoinModules(modules)
        loadKoinModules(modules)

        firebaseAnalyticsObserver?.let { lifecycle.addObserver(it) }

        binding = ActivityMessagesMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()
        setupUI()

        // ask for login when not logged in with ERP
        if (!UserComponent.userService.isLoggedInWithErp) {
            authResultLauncher.launch(actionController.getAuthIntent(this, true))
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so a missing config closes the screen even after the login flow
        // returns.
        if (viewModel.tileWidgetConfig == null) {
            finish()
        }
    }

    private fun setupUI() {
        setToolbar()
        setNavController()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        binding.toolbar.setupWithNavController(
            navController = Navigation.findNavController(
                this,
                R.id.activity_messages_main_nav_host_fragment
            ),
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        )
    }

    /**
     * Used as the fallback when the nav controller cannot navigate up, so up from the start
     * destination leaves the activity.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    override fun onDestroy() {
        // Matches the addObserver in onCreate. Without a config nothing was added, so nothing is
        // removed.
        firebaseAnalyticsObserver?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }
}
