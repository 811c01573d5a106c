/*
 * Switches which child fragment is visible in a container. showChildFragment shows the fragment
 * already registered under the tag, or adds the new one, and then hides the child that was visible
 * before. Each helper commits its own separate transaction.
 */
package de.galsator.onewidgetcontent.util

import androidx.fragment.app.Fragment

fun Fragment.showChildFragment(fragment: Fragment, containerId: Int, tag: String) {
    val fragmentToShow: Fragment? = childFragmentManager.findFragmentByTag(tag)
    // This lookup runs before any transaction is committed, so it finds the child that was visible
    // before the switch.
    val fragmentToHide: Fragment? = childFragmentManager.fragments.firstOrNull { it.isVisible }

    if (fragmentToShow != null) {
        showFragment(fragmentToShow)
    } else {
        // The fragment is added rather than replaced, so hidden fragments stay registered and can
        // be found again by their tag.
        replaceFragment(fragment, containerId, tag)
    }

    fragmentToHide?.takeIf { it !== fragmentToShow }?.let { hideFragment(it) }
}

fun Fragment.replaceFragment(fragment: Fragment, containerId: Int, tag: String) {
    childFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
}

fun Fragment.showFragment(fragment: Fragment) {
    childFragmentManager.beginTransaction().show(fragment).commit()
}

fun Fragment.hideFragment(fragment: Fragment) {
    childFragmentManager.beginTransaction().hide(fragment).commit()
}
