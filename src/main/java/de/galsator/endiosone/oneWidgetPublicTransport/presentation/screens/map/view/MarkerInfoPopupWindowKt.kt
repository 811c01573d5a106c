/*
 * Extension function so a fragment can declare its info popup with a `by` delegate, passing the
 * two button click handlers.
 */
@file:JvmName("MarkerInfoPopupWindowKt")

package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view

import androidx.fragment.app.Fragment

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem

fun Fragment.infoPopUpDelegate(
    navigationClickListener: (item: StationItem) -> Unit,
    infoClickListener: (item: StationItem) -> Unit
): MarkerInfoPopupWindowDelegate {
    return MarkerInfoPopupWindowDelegate(this, navigationClickListener, infoClickListener)
}
