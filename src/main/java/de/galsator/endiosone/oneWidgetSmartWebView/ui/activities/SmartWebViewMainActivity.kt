/*
 * Hosts the smart web view screens (web page, error) of one widget, whose id comes in as an Intent
 * extra built by newInstance. onCreate reloads the widget's Koin modules and creates the shared
 * SmartWebViewViewModel with the widget id before the nav host's fragments ask for it.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetSmartWebView.databinding.OneWidgetSmartWebViewActivityMainBinding
import de.galsator.endiosone.oneWidgetSmartWebView.di.smartWebViewModules
import de.galsator.endiosone.oneWidgetSmartWebView.ui.SmartWebViewViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class SmartWebViewMainActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"

        fun newInstance(context: Context, widgetId: Long): Intent =
            Intent(context, SmartWebViewMainActivity::class.java).putExtra(EXTRA_WIDGET_ID, widgetId)
    }

    private val widgetId by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }

    private val viewModel: SmartWebViewViewModel by viewModel { parametersOf(widgetId) }

    private lateinit var binding: OneWidgetSmartWebViewActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unloadKoinModules(smartWebViewModules)
        loadKoinModules(smartWebViewModules)
        // Creates the view model now, with the widget id, for the fragments to share.
        viewModel.widgetId

        binding = OneWidgetSmartWebViewActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        setSupportActionBar(binding.oneWidgetSmartWebViewActivityMainToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navHost =
            supportFragmentManager.findFragmentById(binding.oneWidgetSmartWebViewNavHostFragment.id) as NavHostFragment
        if (!navHost.navController.navigateUp()) finish()
        return true
    }
}
