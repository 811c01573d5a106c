/*
 * Gives a fragment one lazily created marker popup as a delegated property, and ties the popup's
 * lifetime to the fragment's lifecycle.
 */
package de.galsator.endiosone.oneWidgetCityGuide.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideStation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MarkerInfoPopupWindowDelegate(
    fragment: Fragment,
    private val navigationClickListener: (CityGuideStation) -> Unit,
    private val infoClickListener: (CityGuideStation) -> Unit,
) : ReadOnlyProperty<Fragment, MarkerInfoPopupWindow> {
    /**
     * This field is null until the first read and again after onDestroy. A read after that creates
     * a fresh popup.
     */
    var popUp: MarkerInfoPopupWindow? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The popup is dismissed before the reference is dropped, so a window that is still
            // showing is not left attached after destroy.
            override fun onDestroy(owner: LifecycleOwner) {
                popUp?.dismiss()
                popUp = null
            }
        })
    }

    /**
     * The popup is created on the first access, using requireContext. That call throws if the
     * fragment is not attached at that moment.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): MarkerInfoPopupWindow {
        if (popUp == null) {
            popUp = MarkerInfoPopupWindow(thisRef.requireContext(), navigationClickListener, infoClickListener)
        }
        return popUp!!
    }
}
