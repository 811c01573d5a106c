/*
 * Hosts the search screen for one widget, whose id comes in as an Intent extra built by
 * newInstance. onCreate unloads and reloads the search Koin modules before anything touches the
 * view model, because the view model is resolved through Koin with the widget id as its parameter.
 * It then inflates the layout, applies theming and sets up the toolbar, whose title comes from the
 * view model's widget config. The activity closes itself on resume when that config is null.
 */
package de.galsator.endiosone.oneWidgetSearch.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.ui.AppBarConfiguration
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetSearch.databinding.OneWidgetSearchActivityMainBinding
import de.galsator.endiosone.oneWidgetSearch.di.getSearchModules
import de.galsator.endiosone.oneWidgetSearch.ui.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class SearchMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    companion object {

        const val EXTRA_WIDGET_ID = "widgetId"

        /**
         * Callers use this Intent so that the widget id lands under EXTRA_WIDGET_ID, where
         * widgetId reads it back.
         */
        fun newInstance(context: Context, widgetId: Long): Intent {
            val intent =  Intent(context, SearchMainActivity::class.java)
            intent.putExtra(EXTRA_WIDGET_ID, widgetId)
            return intent
        }
    }

    private val widgetId by lazy {
        // When the extra is absent, the id falls back to -1L.
        intent.getLongExtra(EXTRA_WIDGET_ID, -1L)
    }
    /**
     * The view model is created lazily on first access, and Koin receives the widget id as the
     * constructor parameter.
     */
    private val viewModel: SearchViewModel by viewModel { parametersOf(widgetId) }
    private lateinit var binding: OneWidgetSearchActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-register the search modules so they are loaded fresh for this activity
        unloadKoinModules(getSearchModules())
        loadKoinModules(getSearchModules())
        // Reading a property forces the view model to be created now, after the modules are
        // reloaded and before the toolbar reads its config.
        viewModel.widgetId

        binding = OneWidgetSearchActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        setToolbar()
    }

    override fun onResume() {
        super.onResume()

        // Without a config for this widget there is nothing to show, so the activity finishes.
        if (viewModel.tileWidgetConfig == null) finish()
    }

    override fun onNavigateUp(): Boolean {
        finish()

        return super.onNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home button takes the same path as the back key.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setToolbar() {
        setSupportActionBar(binding.oneWidgetSearchToolbar)
        supportActionBar
        supportActionBar?.let {
            // With no config, the title is an empty string.
            it.title = viewModel.tileWidgetConfig?.widgetTitle ?: ""
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }
}
