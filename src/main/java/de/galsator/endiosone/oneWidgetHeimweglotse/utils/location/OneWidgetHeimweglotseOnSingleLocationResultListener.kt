/*
 * Receives the one location result that OneWidgetHeimweglotseLocationCallBack hands on.
 */
package de.galsator.endiosone.oneWidgetHeimweglotse.utils.location

import com.google.android.gms.location.LocationResult

interface OneWidgetHeimweglotseOnSingleLocationResultListener {
    fun onLocationResult(result: LocationResult)
}
