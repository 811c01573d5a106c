/*
 * Gives a fragment one popup that is built the first time the property is read. It observes the
 * fragment's lifecycle: on pause it closes a popup that is open, and on destroy it drops the
 * cached one, so the next read builds a new popup with the current context.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import de.galsator.endiosone.oneWidgetBudgetBilling.utils.FragmentLifecycleObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class MarkerInfoPopupWindowDelegate(fragment: Fragment) : ReadOnlyProperty<Fragment, MarkerInfoPopupWindow> {
    /**
     * Null until the first read, and again after the fragment is destroyed.
     */
    var popUp: MarkerInfoPopupWindow? = null

    init {
        fragment.lifecycle.addObserver(object : FragmentLifecycleObserver() {
            override fun onPause(owner: LifecycleOwner) {
                popUp?.dismiss()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                popUp = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): MarkerInfoPopupWindow {
        if (popUp == null) {
            // Outside-touchable, so a touch outside the popup closes it.
            popUp = MarkerInfoPopupWindow(thisRef.requireContext()).also { it.isOutsideTouchable = true }
        }
        return popUp!!
    }
}
