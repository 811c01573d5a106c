/*
 * Property delegate that lazily creates one info popup per fragment and ties it to the fragment
 * lifecycle. The popup is dismissed on pause, and the reference is dropped on destroy. The next
 * access after that builds a new popup from the fragment's current context.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.StationItem

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MarkerInfoPopupWindowDelegate(
    fragment: Fragment,
    private val navigationClickListener: (item: StationItem) -> Unit,
    private val infoClickListener: (item: StationItem) -> Unit
) : ReadOnlyProperty<Fragment, MarkerInfoPopupWindow> {

    var popUp: MarkerInfoPopupWindow? = null

    init {
        // The popup reference is dropped on destroy so the old context is not reused by a
        // recreated view.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                popUp?.dismiss()
            }
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                popUp = null
            }
        })
    }

    override operator fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): MarkerInfoPopupWindow {
        // The popup is built on first access; requireContext throws if the fragment is not
        // attached at that point.
        if (popUp == null) {
            popUp = MarkerInfoPopupWindow(
                thisRef.requireContext(),
                navigationClickListener,
                infoClickListener
            )
        }
        return popUp!!
    }
}
