/*
 * Shared shell of the app-rating screens: sets a toolbar as the action bar with the given title
 * and an up arrow that behaves like a back press.
 */
package de.galsator.endionsone.foundation.onecoreapprating.ui

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

abstract class AppRatingBaseActivity : AppCompatActivity() {

    protected fun setupToolbar(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // A null title shows an empty toolbar title.
            this.title = title ?: ""
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
