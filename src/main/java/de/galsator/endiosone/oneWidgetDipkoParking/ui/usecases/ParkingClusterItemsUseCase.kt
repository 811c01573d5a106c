/*
 * Function type that takes a cluster manager and the parking models it should show.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.usecases

import com.google.maps.android.clustering.ClusterManager
import de.galsator.endiosone.oneWidgetDipkoParking.domain.widget.DipkoParkingModel

interface ParkingClusterItemsUseCase :
    (ClusterManager<DipkoParkingModel>, List<DipkoParkingModel>) -> Unit
