/*
 * Sets the host activity's action bar title, up icon and visibility from a fragment, and sends
 * toolbar navigation clicks to back handling.
 */
@file:JvmName("FragmentKt")

package de.galsator.endiosone.oneWidgetSyrcon.utils

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.views.OneToolbar
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.ui.activities.MainActivity

fun Fragment.setToolbar(
    title: String = "",
    @DrawableRes icon: Int = 0,
    isVisible: Boolean = true,
) {
    (activity as? MainActivity)
        ?.apply {
            // Nothing happens unless the host is MainActivity; an icon of 0 selects the theme's
            // default up indicator.
            supportActionBar?.apply {
                if (isVisible) show() else hide()
                this.title = title
                setHomeAsUpIndicator(icon)
            }
            findViewById<OneToolbar>(R.id.toolbar)
                .setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
        }
}
