/*
 * A function object that returns the fragment it was built with, on every call.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
