/*
 * Hosts the add-contract navigation graph for one widget. It loads Koin modules bound to the
 * widget id from its intent, then inflates the layout and wires the toolbar to the nav controller.
 * Going up from the graph's start destination finishes the activity, and child screens can retitle
 * the toolbar through the title callback.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.databinding.ActivityCssProfileAddContractBinding
import de.galsator.endiosone.oneWidgetCssProfile.di.cssProfileKoinModules
import de.galsator.endiosone.oneWidgetCssProfile.ui.ToolbarTitleChangeListener
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class AddContractActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener, ToolbarTitleChangeListener {
    private lateinit var binding: ActivityCssProfileAddContractBinding
    /**
     * Read once on first use; it is -1 when the intent carries no widgetId, which callingIntent
     * always sets.
     */
    private val widgetId: Long by lazy { intent.getLongExtra("widgetId", -1L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val koinModules = cssProfileKoinModules(applicationContext as Application, widgetId)
        // Unloading first drops definitions from any earlier load so the ones built for this
        // widgetId replace them; this runs before inflation so fragments created from the layout
        // can resolve them.
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)

        binding = ActivityCssProfileAddContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupUI()
    }

    private fun setupUI() {
        setToolbar()
        setNavController()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.cssToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        val navController = Navigation.findNavController(this, R.id.cssNavHostFragment)
        // When the graph has no up destination left, navigation falls back to this activity's
        // onNavigateUp.
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        binding.cssToolbar.setupWithNavController(navController, appBarConfiguration)
    }

    /**
     * Serves both Activity.onNavigateUp and the fallback listener, which share this signature;
     * either way the activity finishes.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    override fun onToolbarTitleChanged(title: String) {
        setTitle(title)
    }

    companion object {
        fun callingIntent(context: Context, widgetId: Long): Intent {
            val intent = Intent(context, AddContractActivity::class.java)
            intent.putExtra("widgetId", widgetId)
            return intent
        }
    }
}
