/*
 * Puts content items on a clustered map. onContentListReady keeps only items whose place has both
 * a latitude and a longitude, and passes each one with its LatLng to setMarkerAtPosition, which
 * adds one cluster item to the manager when the item has a name.
 */
package de.galsator.onewidgetcontent.ui.fragments.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import de.galsator.one.contenthublibrary.Coordinate
import de.galsator.onewidgetcontent.models.content.OneWidgetContentClusterItem
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItem

fun ClusterManager<OneWidgetContentClusterItem>.setMarkerAtPosition(position: LatLng, content: OneWidgetContentItem) {
    content.name?.let {
        addItem(OneWidgetContentClusterItem(position, content))
    }
}

fun ClusterManager<OneWidgetContentClusterItem>.onContentListReady(allContent: List<OneWidgetContentItem>?) {
    allContent?.forEach {
        it.place?.coordinate?.toLatLng()?.let { location ->
            setMarkerAtPosition(location, it)
        }
    }
}

private fun Coordinate.toLatLng(): LatLng? = let {
    // A missing latitude or longitude gives null, so onContentListReady skips that item.
    if(it.latitude == null || it.longitude == null) null else LatLng(it.latitude!!, it.longitude!!)
}
