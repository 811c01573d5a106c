/*
 * Base for help screens that applies theming right after the platform onCreate. Subclasses supply
 * the toolbar and call setToolbar once their views exist. The toolbar's up arrow is sent to the
 * back dispatcher, so it acts like the system back action.
 */
package de.galsator.endiosone.foundation.views.help.ui.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.foundation.views.help.R

abstract class OneHelpActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {
    abstract fun getToolbar(): OneToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheming()
    }

    /**
     * Call this only after the subclass has created its toolbar view, because getToolbar reads it
     * here.
     */
    fun setToolbar() {
        setSupportActionBar(getToolbar())
        supportActionBar?.run {
            title = getString(R.string.help_activity_title)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    /**
     * Other items return false so that default menu handling still applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> false
        }
    }
}
