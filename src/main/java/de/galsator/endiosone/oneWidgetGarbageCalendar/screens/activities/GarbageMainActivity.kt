/*
 * Hosts the garbage calendar's main navigation screen. onCreate inflates the view binding, sets it
 * as content, connects the toolbar to the nav host's controller, then asks the shared viewModel to
 * load garbage types. The options menu reads viewModel.configValues to decide whether the info
 * entry is shown. Menu clicks are routed to navigation destinations by item id.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.tint
import de.galsator.endiosone.foundation.views.utils.getContext
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarActivityMainBinding

class GarbageMainActivity : AbstractGarbageActivity() {

    /**
     * Assigned in onCreate before setupUI reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OneWidgetGarbageCalendarActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneWidgetGarbageCalendarActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupUI()
        // Nothing checks savedInstanceState, so this load runs on every onCreate, including
        // recreation after a configuration change.
        viewModel.loadAndUpdateGarbageTypes()
    }

    private fun setupUI() {
        // Making the toolbar the support action bar routes onCreateOptionsMenu and
        // onOptionsItemSelected through it.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        with(binding.toolbar) {
            // The activity itself is the fallback listener, so it is called when navigateUp has no
            // destination left to return to.
            this.setupWithNavController(
                Navigation.findNavController(this@GarbageMainActivity, R.id.nav_host_fragment),
                AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this@GarbageMainActivity).build()
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.one_widget_garbage_calendar_menu_settings, menu)
        val infoMenuItem = menu.findItem(R.id.infoFragment)
        // A null configValues makes the comparison false, so the item stays hidden until
        // garbageTypesAvailable is exactly true.
        infoMenuItem.isVisible = viewModel.configValues?.garbageTypesAvailable == true

        val toolbarMenuItem = menu.findItem(R.id.settingsMenuFragment)
        // If the item has no icon, the safe call skips the tint.
        toolbarMenuItem.icon?.tint(getContext(), ThemeComponent.commonColors.primary)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Navigates when the item id matches a destination in the graph and returns true;
        // otherwise the default handling decides.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

}
