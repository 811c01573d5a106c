/*
 * The activity opens from a deep link, shows the incoming "action" extra inside a formatted string
 * resource, and sets a titled toolbar with an up button. onCreate inflates and attaches the
 * binding, applies theming, fills the content text and then builds the toolbar. The binding is
 * lateinit, so it must be assigned before setupUI or any other code reads it. Tapping the home
 * item calls onBackPressed.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetDipkoParking.R
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingActivityDeeplinkBinding

/**
 * Deeplink activity of the One Widget Dipko parking.
 */
class DeeplinkActivity : AppCompatActivity() {

    /**
     * View binding instance.
     */
    private lateinit var binding: OneWidgetDipkoParkingActivityDeeplinkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OneWidgetDipkoParkingActivityDeeplinkBinding.inflate(layoutInflater)
        setContentView(
            binding.root
        )

        //Apply theming.
        applyTheming()

        // If the extra is absent, getStringExtra returns null and the content text keeps its
        // layout value.
        intent.getStringExtra("action")?.let {
            binding.oneWidgetDipkoParkingActivityDeeplinkContent.text =
                getString(R.string.one_widget_dipko_parking_deeplink_action, it)
        }

        // This call has to come after the binding is assigned, because setToolbar reads the
        // toolbar view from it.
        setupUI("Test")
    }

    /**
     * Sets up the UI.
     */
    private fun setupUI(title: String) {
        setToolbar(title)
    }

    /**
     * Sets up the toolbar.
     * The toolbar will contain the given title and the back button.
     *
     * @param titleToolBar The title of the toolbar.
     */
    private fun setToolbar(titleToolBar: String) {
        // supportActionBar reflects this toolbar only after this call, and the safe calls below
        // skip setup if it is still null.
        setSupportActionBar(binding.oneWidgetDipkoParkingActivityDeeplinkToolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.title = titleToolBar
    }

    /**
     * Handles menu item selections; the home button navigates back.
     *
     * @param item The selected menu item.
     * @return The result of the superclass implementation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After going back, the method still returns the superclass result instead of true.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
