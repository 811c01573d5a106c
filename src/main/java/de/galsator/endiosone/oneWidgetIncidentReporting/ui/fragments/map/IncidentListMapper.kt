/*
 * Turns an incident-list result into map icons for the map layer. For a successful result, each
 * incident's icon image is fetched through Coil, then wrapped with the incident's id, coordinates
 * and a fixed size. Any other result becomes a view-model state built by mapToVmState.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map

import android.app.Application
import android.graphics.drawable.Drawable

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.foundation.viewmodel.mapToVmState
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentListResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse

import io.ralmetra.mapscore.graphics.BitmapTextureHolder
import io.ralmetra.mapscore.shared.graphics.common.Vec2F
import io.ralmetra.mapscore.shared.map.coordinates.Coord
import io.ralmetra.mapscore.shared.map.coordinates.CoordinateSystemIdentifiers
import io.ralmetra.mapscore.shared.map.layers.icon.IconFactory
import io.ralmetra.mapscore.shared.map.layers.icon.IconInfoInterface
import io.ralmetra.mapscore.shared.map.layers.icon.IconType

class IncidentListMapper(private val application: Application) {
    /**
     * Resolved lazily on first use, so the resources are read only when the first icon is built;
     * getDimension returns the size in pixels.
     */
    private val iconWidth by lazy { application.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.five_grid_unit) }
    private val iconHeight by lazy { application.resources.getDimension(de.galsator.endiosone.foundation.views.utils.R.dimen.six_grid_unit) }


    /**
     * Incidents are processed in list order, each image load finishing before the next starts,
     * because the suspending calls run inside an inline map. A missing incidents list still gives
     * Success with an empty list.
     */
    suspend fun mapIncidentToVmIconInfoState(incidentResult: DomainResult<IncidentListResponse>): StatefulViewModel.VmState<ArrayList<IconInfoInterface>> {
        if (incidentResult !is DomainResult.Success) return incidentResult.mapToVmState { arrayListOf() }
        return incidentResult.data.incidents?.map {
            it.getIconInfoInterface(it.getImage())
        }?.toTypedArray()
            ?.let { ArrayList(it.toList()) }?.let {
                StatefulViewModel.VmState.Success(it)
            } ?: StatefulViewModel.VmState.Success(arrayListOf())
    }

    private suspend fun IncidentResponse.getImage(): Drawable {

        // Hardware bitmaps are turned off because they cannot be read back in software. A failed
        // load returns the default incident icon as its drawable.
        val request = ImageRequest.Builder(application)
            .allowHardware(false)
            .data(
                iconURL
            )
            .error(R.drawable.ic_incident_report_default_icon)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        val loader = Coil.imageLoader(application)

        val result = loader.execute(request)
        return result.drawable!!
    }


    /**
     * The icon id is the incident id as a string; the icon size comes from the two lazy
     * dimensions.
     */
    private fun IncidentResponse.getIconInfoInterface(icon: Drawable): IconInfoInterface {
        return IconFactory.createIcon(
            id.toString(),
            this.toCoord(),
            BitmapTextureHolder(icon),
            Vec2F(iconWidth, iconHeight),
            IconType.INVARIANT
        )
    }

    /**
     * EPSG:4326 takes longitude as x and latitude as y, with altitude fixed at 0.
     */
    private fun IncidentResponse.toCoord(): Coord = Coord(
        CoordinateSystemIdentifiers.EPSG4326(),
        lon,
        lat,
        0.0
    )

}
