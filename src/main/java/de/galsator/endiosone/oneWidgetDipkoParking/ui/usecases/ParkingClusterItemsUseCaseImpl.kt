/*
 * Replaces everything held by the cluster manager with the given list, then re-clusters. Repeated
 * calls therefore never pile up old markers.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.usecases

import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.DipkoParkingModel

class ParkingClusterItemsUseCaseImpl :
    ParkingClusterItemsUseCase {
    override fun invoke(
        clusterManager: ClusterManager<DipkoParkingModel>,
        clusterItem: List<DipkoParkingModel>,
    ) {
        clusterManager.clearItems()

        clusterItem.forEach {
            clusterManager.addItem(it)
        }
        // Items that were added are not regrouped on the map until cluster() runs.
        clusterManager.cluster()
    }
}
