/*
 * Hosts one widget's profile screens inside the navigation host `cssNavHostFragment`, keyed by the
 * widget id taken from the launching intent. `onCreate` first reloads the Koin modules built for
 * that id, then inflates the layout and ties the toolbar to the nav controller. The view model is
 * created lazily with the same id. When the nav controller cannot go up any further,
 * `onNavigateUp` finishes the activity. Fragments change the toolbar title through
 * `ToolbarTitleChangeListener`.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.toColorFilter
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.databinding.ActivityCssProfileBinding
import de.galsator.endiosone.oneWidgetCssProfile.di.cssProfileKoinModules
import de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel.CssProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class CssProfileActivity : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener, ToolbarTitleChangeListener {

    companion object {
        const val EXTRA_WIDGET_ID = "widgetId"
        const val EXTRA_BUNDLE = "extraBundle"

        /**
         * `flags` replaces the intent's flags only when it is given; with `null` the intent keeps
         * its default flags.
         */
        fun callingIntent(context: Context, widgetId: Long, flags: Int? = null) =
            Intent(context, CssProfileActivity::class.java).apply {
                putExtra(EXTRA_WIDGET_ID, widgetId)
                flags?.let { setFlags(it) }
            }
    }

    private lateinit var binding: ActivityCssProfileBinding
    /**
     * Read on first use. If the intent carries no id, this is -1.
     */
    private val widgetId: Long by lazy { intent.getLongExtra(EXTRA_WIDGET_ID, -1) }

    private val colors: Colors.Common by inject()
    /**
     * Created on first access, with `widgetId` as its parameter. That access must come after
     * `onCreate` has loaded the modules for this id.
     */
    private val viewModel: CssProfileViewModel by viewModel {
        parametersOf(
            widgetId
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unloading first drops any copy of these modules left from an earlier launch. The
        // definitions built for the current `widgetId` are then the ones loaded.
        cssProfileKoinModules(applicationContext as Application, widgetId).also {
            unloadKoinModules(it)
            loadKoinModules(it)
        }

        // `binding` must be set before `setupUI`, which reads `binding.cssToolbar`.
        binding = ActivityCssProfileBinding.inflate(layoutInflater).apply { setContentView(root) }
        applyTheming()

        setupUI()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground. A view model without a tile config closes
        // the screen.
        if (viewModel.tileWidgetConfig == null) finish()
    }

    private fun setupUI() {
        setToolbar()
        setNavController()
    }

    private fun setToolbar() = with(binding.cssToolbar) {
        overflowIcon?.colorFilter = colors.secondary.toColorFilter()
        setSupportActionBar(this)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    private fun setNavController() {
        val navController = Navigation.findNavController(this, R.id.cssNavHostFragment)
        // The fallback runs only when the nav controller has nothing to pop. It routes to
        // `onNavigateUp`, which finishes the activity.
        val appBarConfiguration =
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        binding.cssToolbar.setupWithNavController(navController, appBarConfiguration)

        // The account context error destination shows a close icon. Every other destination shows
        // a back arrow.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.cssToolbar.setNavigationIcon(
                if (destination.id != R.id.accountContextErrorFragment) de.galsator.endiosone.foundation.fragment.R.drawable.ic_back
                else de.galsator.endiosone.foundation.fragment.R.drawable.ic_close
            )
        }
    }

    override fun onNavigateUp(): Boolean {
        finish()
        return super.onNavigateUp()
    }

    /**
     * The title is shown because `setToolbar` enabled title display on the action bar.
     */
    override fun onToolbarTitleChanged(title: String) = setTitle(title)

}
