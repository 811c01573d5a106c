/*
 * Hosts the login navigation graph that is shown while no user is logged in. onCreate inflates the
 * binding and sets it as the content view, then makes the toolbar the action bar, connects it to
 * the navigation controller of nav_host_login and applies theming. onResume checks the session
 * status every time the screen comes back to the front and closes it once the status is no longer
 * NOT_LOGGED_IN, so returning here after a login ends this screen. Pressing up at the start of the
 * graph reaches onNavigateUp, which also finishes the activity. callingIntent builds the launch
 * intent and stores the widget id under "widgetId".
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.login

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.databinding.OneWidgetOffersActivityPreLoginLargeBinding
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionHandler
import de.galsator.endiosone.oneWidgetOffersLarge.utils.users.UserSessionStatus

class OffersPreLoginActivityLarge : AppCompatActivity(), AppBarConfiguration.OnNavigateUpListener {
    private lateinit var binding: OneWidgetOffersActivityPreLoginLargeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneWidgetOffersActivityPreLoginLargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    private fun setupUI() {
        setToolbar()
        // This must run after setContentView, because findNavController looks up nav_host_login in
        // the inflated view hierarchy.
        setNavController()
        applyTheming()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This screen is only needed while the user is not logged in
        if (UserSessionHandler.getUserSessionStatus() != UserSessionStatus.NOT_LOGGED_IN) {
            finish()
        }
    }

    fun setNavController() {
        val navController = Navigation.findNavController(this, R.id.nav_host_login)
        val appBarConfiguration =
            AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this).build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    override fun onNavigateUp(): Boolean {
        finish()
        // finish() has already been requested, and the result of the superclass is still returned
        // to the caller.
        return super.onNavigateUp()
    }

    companion object {
        fun callingIntent(context: Context, widgetId: Long): Intent {
            val intent = Intent(context, OffersPreLoginActivityLarge::class.java)
            // The key and the Long type match the extra that the redemption screen reads, where a
            // missing value becomes -1.
            intent.putExtra("widgetId", widgetId)
            return intent
        }
    }
}
