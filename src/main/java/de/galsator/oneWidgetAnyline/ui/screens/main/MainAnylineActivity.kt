/*
 * Hosts the Anyline scanning screen for one widget, whose id arrives as an intent extra and is
 * handed to the view model. On creation it reloads the Koin modules and attaches an analytics
 * observer when widget config exists. It then inflates the layout and toolbar, initialises the
 * Anyline SDK and publishes whether that worked through the view model. When the config is
 * missing, the activity finishes on resume.
 */
package de.galsator.oneWidgetAnyline.ui.screens.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsObserver
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.oneWidgetAnyline.databinding.ActivityAnylineMainBinding
import de.galsator.oneWidgetAnylineShared.ui.screens.ToolbarTitleChangeListener
import io.anyline2.AnylineSdk
import io.anyline2.core.LicenseException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class MainAnylineActivity : AppCompatActivity(), ToolbarTitleChangeListener {

    companion object {
        const val EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID"

        fun newInstance(
            widgetId: Long,
            context: Context,
        ): Intent =
            Intent(context, MainAnylineActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
            }
    }

    private lateinit var binding: ActivityAnylineMainBinding

    private val logger: OneLogger by inject()
    /**
     * The view model is created lazily on first access and receives the widget id, or -1 when the
     * extra is absent.
     */
    private val mainViewModel: MainAnylineViewModel by viewModel { parametersOf(intent.getLongExtra(EXTRA_WIDGET_ID, -1)) }
    /**
     * Null when the view model has no widget config values, in which case no analytics are
     * observed.
     */
    private val firebaseAnalyticsObserver by lazy {
        mainViewModel.widgetConfigValues?.let {
            FirebaseAnalyticsObserver(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading first lets the modules be loaded again on every creation. This must run before
        // the observer below, because its lazy init is the first thing that resolves the view
        // model.
        with(koinModules(applicationContext as Application)) {
            unloadKoinModules(this)
            loadKoinModules(this)
        }

        firebaseAnalyticsObserver?.let {
            lifecycle.addObserver(it)
        }

        binding = ActivityAnylineMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyTheming()

        setupToolbar()

        initScanningService()
    }

    override fun onResume() {
        super.onResume()

        // Without widget config values the activity closes itself.
        if (mainViewModel.widgetConfigValues == null) {
            finish()
        }
    }

    private fun initScanningService() {
        // Initialisation failures from a rejected license, a missing SDK class or an unloadable
        // native library are logged and reported as false instead of crashing.
        val licenseKeyValid = try {
            AnylineSdk.init(mainViewModel.getAnylineLicenceKey(), this)
            true
        } catch (e: LicenseException) {
            logger.e("MainAnylineActivity", "Initialising Anyline failed: ${e.message}", e)
            false
        } catch (e: NoClassDefFoundError) {
            logger.e("MainAnylineActivity", "Initialising Anyline failed: ${e.message}", e)
            false
        } catch (e: UnsatisfiedLinkError) {
            logger.e("MainAnylineActivity", "Initialising Anyline failed: ${e.message}", e)
            false
        }

        // postValue hands the result to observers asynchronously on the main thread.
        mainViewModel.isLicenseKeyValid.postValue(licenseKeyValid)
    }

    private fun setupToolbar() {
        binding.activityAnylineMeterReadingMainToolbar.run {
            setSupportActionBar(this)
            overflowIcon?.colorFilter = ThemeComponent.commonColors.secondary.toColorFilter()
        }
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

    }

    override fun onDestroy() {
        // Detaches the same observer instance added in onCreate before the lifecycle ends.
        firebaseAnalyticsObserver?.let {
            lifecycle.removeObserver(it)
        }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like back, and the event still falls through to the
            // superclass.
            android.R.id.home -> {
                this.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onToolbarTitleChanged(title: String) {
        supportActionBar?.title = title
    }
}
