/*
 * Hosts the budget billing widget screens. It reads a widget id from the launch intent, reloads
 * the widget's Koin modules, builds a view model for that id and logs an opened event. It then
 * wires the toolbar to the navigation host, and closes itself when Up has nowhere left to go or
 * when no config values are present on resume.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingActivityMainBinding
import de.galsator.endiosone.oneWidgetBudgetBilling.di.budgetBillingKoinModules

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

internal class BudgetBillingMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    /**
     * Read on first use. It is -1 when the intent has no widget id extra; callingIntent always
     * sets one.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }
    private val viewModel: BudgetBillingMainActivityViewModel by viewModel { parametersOf(widgetId) }
    private lateinit var binding: BudgetBillingActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unloading first replaces any definitions left from an earlier launch. Both calls must
        // come before the first viewModel access below, because the view model is resolved lazily
        // from these modules.
        unloadKoinModules(budgetBillingKoinModules)
        loadKoinModules(budgetBillingKoinModules)
        viewModel.trackEvent(eventType = EventType.WIDGET_OPENED)
        binding = BudgetBillingActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back to the activity without config values also
        // closes it.
        if (viewModel.configValues == null) {
            finish()
        }
    }

    private fun setupUI() {
        setToolbar()
        setNavController()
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
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.also { navController ->
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build().also {
                binding.toolbar.setupWithNavController(navController, it)
            }
        }
    }

    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"
        fun callingIntent(context: Context, widgetId: Long): Intent {
            return Intent(context, BudgetBillingMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
        }
    }
}
