/*
 * Wraps an address and arbitrary content as a clustering item, with the info window title and
 * snippet defaulting to the address-based getTitle and getSnippet.
 */
package de.galsator.endiosone.foundation.views.map.viewstate

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

public data class OneMapMarkerViewState(
    val content: Any?,
    val addressModel: OneMapAddressModel,
    val infoWindowTitle: String? = addressModel.getTitle(),
    val infoWindowSnippet: String? = addressModel.getSnippet()
) : ClusterItem {
    override fun getTitle(): String? = infoWindowTitle
    override fun getSnippet(): String? = infoWindowSnippet
    /**
     * The position is read from the model on every call, so later coordinate changes on the model
     * move the item.
     */
    override fun getPosition(): LatLng = addressModel.getLatLng()
    override fun getZIndex(): Float? = null
}
