/*
 * Hosts the widget's screens. It is started through newInstance with a widget id and reloads the
 * module's Koin definitions. It builds the ViewModel for that id, inflates the layout and wires
 * the toolbar to the navigation host. Each creation logs an opening event. onResume closes the
 * screen when no config exists for the id. Up navigation that the nav graph cannot handle finishes
 * the activity.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteActivityMainBinding
import de.galsator.endiosone.oneWidgetBadersuite.di.badersuiteModules
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

internal class BadersuiteMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    companion object {

        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * The id is stored under EXTRA_WIDGET_ID, which widgetId reads back.
         */
        fun newInstance(context: Context, widgetId: Long): Intent {
            val intent = Intent(context, BadersuiteMainActivity::class.java)
            intent.putExtra(EXTRA_WIDGET_ID, widgetId)
            return intent
        }

    }

    private lateinit var binding: BadersuiteActivityMainBinding
    /**
     * Read from the launching intent on first use. It is -1 when the extra is missing.
     */
    private val widgetId: Long by lazy {
        intent.getLongExtra(EXTRA_WIDGET_ID, -1)
    }
    /**
     * widgetId is passed as the ViewModel's constructor parameter when the ViewModel is first
     * resolved.
     */
    private val viewModel: BadersuiteViewModel by viewModel { parametersOf(widgetId) }

    private val navHostFragment by lazy {
        supportFragmentManager
            .findFragmentById(R.id.badersuite_nav_host_fragment) as NavHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading first makes the modules load fresh on every creation of this activity.
        unloadKoinModules(badersuiteModules)
        loadKoinModules(badersuiteModules)

        // Touching the property forces the ViewModel to be created here, after the modules are
        // loaded.
        viewModel.widgetId

        binding = BadersuiteActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setToolbar()
        setNavController()
        viewModel.trackEvent(type = EventType.WIDGET_OPENED)
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so a widget without tile data closes the screen instead
        // of showing it.
        if (viewModel.tileWidgetConfig == null) {
            finish()
        }
    }

    private fun setToolbar() {
        setSupportActionBar(binding.badersuiteActivityMainToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        val navController = navHostFragment.navController
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        binding.badersuiteActivityMainToolbar.apply {
            setupWithNavController(navController, appBarConfiguration)
            // The navigation icon then acts like the back button, replacing the listener that
            // setupWithNavController installed.
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onNavigateUp(): Boolean {
        // Finishing closes the whole widget screen; the super result is still returned.
        finish()
        return super.onNavigateUp()
    }
}
