/*
 * Stand-in (stubs/) for maps-compose-utils' Clustering (see ../GoogleMap.kt): each item is its own
 * marker (no grouping into clusters), drawn with clusterItemContent at its place in the map area and
 * named by its title for accessibility, as Google Maps names markers; a tap on it is handed to
 * onClusterItemClick.
 */
package com.google.maps.android.compose.clustering

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.compose.LocalCameraPositionState

@Composable
fun <T : ClusterItem> Clustering(
    items: Collection<T>,
    onClusterClick: (Cluster<T>) -> Boolean = { false },
    onClusterItemClick: (T) -> Boolean = { false },
    clusterItemContent: @Composable ((T) -> Unit)? = null,
) {
    val projection = LocalCameraPositionState.current?.projection
    items.forEach { item ->
        val point = projection?.toScreenLocation(item.position)
        Box(
            Modifier
                .offset((point?.x ?: 0).dp, (point?.y ?: 0).dp)
                .semantics { contentDescription = item.title.orEmpty() }
                .clickable { onClusterItemClick(item) },
        ) {
            clusterItemContent?.invoke(item)
        }
    }
}
