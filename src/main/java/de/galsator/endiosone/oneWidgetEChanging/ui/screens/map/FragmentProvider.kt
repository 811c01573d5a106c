/*
 * Returns the fragment it was built with on every call.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment{
    override fun invoke() = fragment
}
