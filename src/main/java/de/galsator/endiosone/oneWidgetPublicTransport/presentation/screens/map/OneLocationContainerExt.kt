/*
 * Requests the user's last known location and passes each value of the container's location
 * LiveData to callback as a LatLng, or null when there is none, while viewLifecycleOwner is
 * started.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.map

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import de.galsator.endiosone.foundation.location.OneLocationContainer

fun OneLocationContainer.requestLastKnownLocation(viewLifecycleOwner: LifecycleOwner, callback: (LatLng?) -> Unit){
    requestLastKnownUserLocation()

    this.userLocationLiveData.observe(viewLifecycleOwner){
        if(it != null){
            callback(LatLng(it.latitude, it.longitude))
        }else{
            callback(null)
        }
    }
}
