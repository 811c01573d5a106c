/*
 * Shows a simple screen that describes a deeplink action taken from the launching intent. onCreate
 * inflates the view binding, applies theming and fills the content text from the "action" extra.
 * It then sets up the toolbar with a fixed title and an Up button that acts like Back.
 */
package de.galsator.endiosone.oneWidgetWindAndSurf.ui.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.oneWidgetWindAndSurf.R
import de.galsator.endiosone.oneWidgetWindAndSurf.databinding.ActivityWindAndSurfDeeplinkBinding

/**
 * An activity that displays the deeplink action.
 * The processed action passed to the activity via `action` intent extra. */
class OneWidgetWindAndSurfDeeplinkActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWindAndSurfDeeplinkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWindAndSurfDeeplinkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyTheming()

        // When the extra is absent, the text view keeps whatever its layout defines.
        intent.getStringExtra("action")?.also { action ->
            binding.deeplinkContent.text = getString(R.string.sample_deeplink_action, action)
        }
        setupUI("Test")
    }

    private fun setupUI(titleToolBar: String) {
        setToolbar(titleToolBar)
    }

    private fun setToolbar(titleToolBar: String) {
        // supportActionBar only refers to this toolbar once it has been set here, so this call
        // must come before the read below.
        setSupportActionBar(binding.toolbar)
        val ab: ActionBar? = supportActionBar
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setHomeButtonEnabled(true)
            ab.title = titleToolBar
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The toolbar's Up button arrives as android.R.id.home and is handled as a Back press.
            item.itemId == android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
