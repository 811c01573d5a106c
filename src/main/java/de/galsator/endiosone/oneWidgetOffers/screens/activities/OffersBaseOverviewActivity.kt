/*
 * Base screen for a widget's offers overview. It builds a Koin view model from the intent's
 * "widgetId" extra, tracks an open event and applies theming on create, and finishes itself on
 * resume if the view model has no tile config values. Subclasses supply the nav graph, nav host id
 * and toolbar, then call setupUI, which sets up the toolbar, binds it to navigation and loads the
 * categories.
 */
package de.galsator.endiosone.oneWidgetOffers.screens.activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.oneWidgetOffers.models.OneWidgetOffersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class OffersBaseOverviewActivity : AppCompatActivity(),
                                                     AppBarConfiguration.OnNavigateUpListener {

    private val tag = OffersBaseOverviewActivity::class.java.simpleName
    private val viewModel: OneWidgetOffersViewModel by viewModel {
        // If the intent has no "widgetId" extra, the view model receives -1.
        parametersOf(intent.getLongExtra("widgetId", -1))
    }

    abstract val navGraph: Int
    abstract val navHostid: Int
    abstract val toolbar: OneToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.trackEvent(type = EventType.WIDGET_OPENED)
        applyTheming()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the screen closes whenever the config
        // values are null at that point.
        if (viewModel.tileConfigValues == null) {
            this.finish()
        }
    }

    /**
     * The toolbar must become the support action bar before setNavController binds it to the nav
     * controller.
     */
    fun setupUI() {
        setToolbar()
        setNavController()
        loadItems()
    }

    private fun setToolbar() {
        // Set the toolbar as the activity's ActionBar: this make sure
        // that the toolbar is receiving the correct callbacks (setting
        // title, homeAsUp behaviour etc.).
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun loadItems() {
        Log.d(tag, "loadItems")
        viewModel.loadAllCategories(this)
    }

    fun setNavController() {
        val navController = Navigation.findNavController(this, navHostid)

        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration
            .Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()

        toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    override fun onNavigateUp(): Boolean {
        // finish is called before delegating, so the activity closes whatever the super call
        // returns.
        finish()
        return super.onNavigateUp()
    }
}
