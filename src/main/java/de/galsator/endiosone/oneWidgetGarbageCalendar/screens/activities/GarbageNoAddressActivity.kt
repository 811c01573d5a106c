/*
 * Shows the no-address flow in its own nav host. onCreate inflates the binding, sets it as
 * content, connects the toolbar to that host's controller and starts loading garbage types. A
 * successful result for request code 9 is handed back to whoever started this activity, which then
 * closes.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageCalendarActivityNoAddressBinding

class GarbageNoAddressActivity : AbstractGarbageActivity() {

    private lateinit var binding: OneWidgetGarbageCalendarActivityNoAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneWidgetGarbageCalendarActivityNoAddressBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupUI()
    }

    private fun setupUI() {
        with(binding.toolbar) {
            // There is no setSupportActionBar call here, so the controller only drives the
            // toolbar's title and Up button directly.
            this.setupWithNavController(
                Navigation.findNavController(this@GarbageNoAddressActivity, R.id.no_address_nav_host_fragment),
                AppBarConfiguration.Builder().setFallbackOnNavigateUpListener(this@GarbageNoAddressActivity).build()
            )
        }
        // Here the load starts inside setupUI, after the toolbar wiring, and runs again on every
        // onCreate.
        viewModel.loadAndUpdateGarbageTypes()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forward a successful result of request 9 to the caller and close this screen
        if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            // The same Intent, possibly null, is returned to the caller. Any other result leaves
            // this screen open.
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

}
