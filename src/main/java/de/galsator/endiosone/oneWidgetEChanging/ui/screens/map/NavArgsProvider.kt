/*
 * Supplies the fragment's argument bundle on each call, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package de.galsator.endiosone.oneWidgetEChanging.ui.screens.map

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
