/*
 * Hosts the digital-reading flow for one widget. The widget id comes from the launch intent and is
 * passed into the view model. On create, the activity reloads this feature's Koin modules,
 * inflates and themes the layout, sets up the toolbar and starts the Anyline SDK with the view
 * model's licence key. The outcome of that start, success or failure, is posted to the view model
 * so screens can react. Child screens rename the toolbar through ToolbarTitleChangeListener. If
 * the widget config is missing at resume, the activity closes.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.oneWidgetAnylineDigital.databinding.ActivityAnylineDigitalMainBinding
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import io.anyline2.AnylineSdk
import io.anyline2.core.LicenseException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import androidx.appcompat.app.AppCompatActivity

internal class MainAnylineDigitalActivity : AppCompatActivity(), ToolbarTitleChangeListener {

    companion object {

        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        /**
         * Builds the launch intent; the view model factory below reads the id back from
         * EXTRA_WIDGET_ID.
         */
        fun newInstance(
            widgetId: Long,
            context: Context,
        ) = Intent(context, MainAnylineDigitalActivity::class.java).apply {
            putExtra(EXTRA_WIDGET_ID, widgetId)
        }
    }

    private lateinit var binding: ActivityAnylineDigitalMainBinding
    private val logger by inject<OneLogger>()
    private val mainViewModel by viewModel<MainAnylineDigitalViewModel> {
        // -1 is passed when the intent carries no widget id.
        parametersOf(
            intent.getLongExtra(EXTRA_WIDGET_ID, -1L),
        )
    }
    /**
     * Created lazily on first use in onCreate. It is null when the config is missing, and then no
     * observer is added or removed.
     */
    private val firebaseAnalyticsObserver by lazy {
        mainViewModel.widgetConfigValues?.let {
            FirebaseAnalyticsObserver(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val modules = koinModules(applicationContext as Application)
        // Unloading first means definitions left from an earlier launch are dropped before the
        // same modules are loaded again.
        unloadKoinModules(modules)
        loadKoinModules(modules)
        firebaseAnalyticsObserver?.also {
            lifecycle.addObserver(it)
        }

        binding = ActivityAnylineDigitalMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        setupToolbar()
        initScanningService()
    }

    override fun onResume() {
        super.onResume()

        // Without widget config there is nothing to show, so the screen closes.
        if (mainViewModel.widgetConfigValues == null) {
            finish()
        }
    }

    private fun initScanningService() {
        // Stays false unless init returns normally; a rejected licence, missing SDK classes or a
        // missing native library all leave it false.
        var licenseKeyValid = false
        try {
            AnylineSdk.init(mainViewModel.anylineLicenceKey, this)
            licenseKeyValid = true
        } catch (e: LicenseException) {
            logger.e("MainAnylineDigitalActivity", "Initialising Anyline failed: ${e.message}", e)
        } catch (e: NoClassDefFoundError) {
            logger.e("MainAnylineDigitalActivity", "Initialising Anyline failed: ${e.message}", e)
        } catch (e: UnsatisfiedLinkError) {
            logger.e("MainAnylineDigitalActivity", "Initialising Anyline failed: ${e.message}", e)
        }

        // Posted in every case, so observers learn about failure as well as success.
        mainViewModel.isLicenseKeyValid.postValue(licenseKeyValid)
    }

    private fun setupToolbar() = binding.apply {
        setSupportActionBar(activityAnylineDigitalMeterReadingMainToolbar)
        activityAnylineDigitalMeterReadingMainToolbar.overflowIcon?.setColorFilter(
            ThemeComponent.commonColors.secondary.toColorFilter(),
        )

        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
        }
    }

    override fun onDestroy() {
        firebaseAnalyticsObserver?.also {
            lifecycle.removeObserver(it)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back. The item is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onToolbarTitleChanged(title: String) {
        supportActionBar?.title = title
    }
}
