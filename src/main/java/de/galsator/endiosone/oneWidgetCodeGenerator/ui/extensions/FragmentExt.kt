package de.galsator.endiosone.oneWidgetCodeGenerator.ui.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Set toolbar title extension for [Fragment]. */
fun Fragment.setToolbarTitle(title: String) {
  (activity as? AppCompatActivity)
    ?.supportActionBar
    ?.setTitle(title)
}
