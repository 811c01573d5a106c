/*
 * Collects the direct TextView children of every tab, assuming child 0 is a ViewGroup whose
 * children are tab ViewGroups; any other hierarchy throws ClassCastException.
 */
@file:JvmName("TabLayoutStyleImplKt")

package de.galsator.endiosone.foundation.theme.internal.style.tablayout

import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

fun TabLayout.getTabTextViews() = (0 until (this.getChildAt(0) as ViewGroup).childCount).map {
    ((this.getChildAt(0) as ViewGroup).getChildAt(it) as ViewGroup).let { tabView ->
        (0 until tabView.childCount).mapNotNull { child -> tabView.getChildAt(child) as? TextView }
    }
}.flatten()
