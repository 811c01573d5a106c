/*
 * Creates a FragmentViewBindingDelegate for this fragment from a factory that turns a View into
 * its binding.
 */
package de.galsator.endiosone.foundation.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T: ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)
