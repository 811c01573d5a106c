/*
 * Hosts the change-password navigation graph for one widget, identified by the widgetId extra.
 * onCreate reloads the widget's dependency modules, then inflates the layout, applies theming and
 * wires the toolbar to the nav controller. Toolbar clicks and fallback up navigation both end in
 * onNavigateUp, which closes the activity and, from the success screen, first restarts the profile
 * activity in a fresh task. Child screens can change the toolbar title through the title listener.
 */
package de.galsator.endiosone.oneWidgetCssProfile.changePassword.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener
import androidx.navigation.ui.NavigationUI
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.databinding.ActivityCssProfileChangePasswordBinding
import de.galsator.endiosone.oneWidgetCssProfile.di.cssProfileKoinModules
import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileActivity
import de.galsator.endiosone.oneWidgetCssProfile.ui.ToolbarTitleChangeListener
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

internal class ChangePasswordActivity : AppCompatActivity(), OnNavigateUpListener,
    ToolbarTitleChangeListener {

    private lateinit var binding: ActivityCssProfileChangePasswordBinding

    /**
     * Read on first use, which happens in onCreate; falls back to -1 when the launching intent has
     * no widgetId extra.
     */
    private val widgetId by lazy { intent.getLongExtra("widgetId", -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // reload the widget's modules so they are bound to the current widgetId
        val modules = cssProfileKoinModules(applicationContext as Application, widgetId)
        // Unloading first drops definitions left from an earlier load of these modules, so the
        // fresh load is the one tied to this widgetId.
        unloadKoinModules(modules)
        loadKoinModules(modules)

        binding = ActivityCssProfileChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()
        setToolbar()
        setNavController()
    }

    override fun onNavigateUp(): Boolean {
        // Only the success destination triggers a relaunch: CssProfileActivity is started with
        // NEW_TASK and CLEAR_TASK, so the existing task is cleared and the profile screen becomes
        // the new root instead of the stale screen underneath.
        findNavController(R.id.cssNavHostFragment).currentDestination?.id.apply {
            when (this) {
                R.id.cssChangePasswordSuccessFragment -> {
                    startActivity(
                        CssProfileActivity.callingIntent(
                            this@ChangePasswordActivity,
                            widgetId,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    )
                }
            }
        }
        // Reached from every destination, so up always closes the activity instead of popping the
        // nav back stack; returning true marks the up event as handled.
        finish()
        return true
    }

    override fun onToolbarTitleChanged(title: String) {
        setTitle(title)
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
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(this)
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        // Sends toolbar navigation clicks straight to onNavigateUp, replacing the nav controller's
        // default back-stack handling.
        binding.cssToolbar.setNavigationOnClickListener { onNavigateUp() }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // After a successful change the toolbar shows a close icon; on every other
                // destination the icon is removed.
                R.id.cssChangePasswordSuccessFragment -> {
                    binding.cssToolbar.setNavigationIcon(de.galsator.endiosone.foundation.fragment.R.drawable.ic_close)
                }

                else -> {
                    binding.cssToolbar.setNavigationIcon(null)
                }
            }
        }
    }

    companion object {
        const val EXTRA_OLD_PASSWORD = "extraOldPassword"
        fun callingIntent(
            context: Context,
            widgetId: Long,
            oldPassword: String,
        ): Intent {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            // This key must match the one read by widgetId above, otherwise the activity sees -1.
            intent.putExtra("widgetId", widgetId)
            intent.putExtra(EXTRA_OLD_PASSWORD, oldPassword)
            return intent
        }
    }

}
