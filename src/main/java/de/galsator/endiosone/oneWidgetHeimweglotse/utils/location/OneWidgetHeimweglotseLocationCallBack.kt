/*
 * Location callback for a one-shot fix: on the first result it stops further updates and hands
 * that result on.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.utils.location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.lang.ref.WeakReference

class OneWidgetHeimweglotseLocationCallBack(
    private val locationProvider: FusedLocationProviderClient,
    singleLocationListener: OneWidgetHeimweglotseOnSingleLocationResultListener? = null
) : LocationCallback() {

    /**
     * Held weakly, so the callback never keeps the listener alive; once it is collected, results
     * are dropped.
     */
    private val listener = WeakReference(singleLocationListener)

    override fun onLocationResult(result: LocationResult) {
        // Unregistering comes before forwarding, so later batches never arrive even when no
        // listener is left.
        locationProvider.removeLocationUpdates(this)
        listener.get()?.onLocationResult(result)
    }

}
