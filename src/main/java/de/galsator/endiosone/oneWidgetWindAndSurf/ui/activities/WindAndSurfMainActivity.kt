/*
 * Hosts the wind and surf screens for one widget, identified by the widgetId extra that
 * callingIntent writes. onCreate reloads the widget's Koin modules and adds an analytics lifecycle
 * observer when the view model has config values. It then inflates the layout and wires the
 * toolbar to the navigation host. The view model is created lazily through Koin, with the widget
 * id as its parameter. onResume closes the screen when that view model has no config values.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.ui.activities

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.oneWidgetWindAndSurf.R
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.ActivityWindAndSurfMainBinding
import de.galsator.endiosone.oneWidgetWindAndSurf.di.koinModules
import de.galsator.endiosone.oneWidgetWindAndSurf.ui.viewmodel.WindAndSurfMainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class WindAndSurfMainActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {

    /**
     * Falls back to -1 when the intent has no widgetId extra. It is read only when the view model
     * is first created.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1L) }

    private val windAndSurfMainViewModel: WindAndSurfMainViewModel by viewModel {
        parametersOf(widgetId)
    }

    private lateinit var binding: ActivityWindAndSurfMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = applicationContext as Application
        // This must run before anything touches windAndSurfMainViewModel. The view model is
        // resolved from these modules on first access, and the analytics observer below triggers
        // that access.
        koinModules(applicationContext).run {
            unloadKoinModules(this)
            loadKoinModules(this)
        }

        firebaseAnalyticsObserver?.run {
            lifecycle.addObserver(this)
        }

        binding = ActivityWindAndSurfMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setupUI()
    }

    override fun onResume() {
        super.onResume()
        /** Close the screen when no config values are available. */
        if (windAndSurfMainViewModel.configValues == null) {
            finish()
        }
    }

    override fun onDestroy() {
        // The lazy observer was already resolved in onCreate. This therefore removes the same
        // instance that was added, or does nothing when it is null.
        firebaseAnalyticsObserver?.run {
            lifecycle.removeObserver(this)
        }
        super.onDestroy()
    }

    private val firebaseAnalyticsObserver: FirebaseAnalyticsObserver? by lazy {
        windAndSurfMainViewModel.configValues?.let {
            FirebaseAnalyticsObserver(this, it)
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

    /**
     * findNavController needs the content view to exist, so this runs from setupUI after
     * setContentView. The fallback listener fires when the nav controller cannot navigate up, so
     * Up on the first screen reaches onNavigateUp and closes the activity.
     */
    private fun setNavController() =
        binding.toolbar.setupWithNavController(
            Navigation.findNavController(
                this, R.id.wind_and_surf_nav_host_fragment
            ), AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        )

    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    companion object {
        private const val EXTRA_WIDGET_ID = "widgetId"
        fun callingIntent(context: Context, widgetId: Long) =
            Intent(context, WindAndSurfMainActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }

}
