/*
 * A list tile shows a map for Dipko parking and fetches its data through the shared requester.
 * Construction makes the whole item clickable and sets up the embedded map, registering this
 * holder to be told when the map is ready. requestData queues one parking request, and bind passes
 * the result to the base class before setting the title. When the map becomes ready, onMapReady
 * logs a debug message.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.tile.viewholders

import android.content.Context
import android.util.Log
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.map.OneMapView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneDetailActivity.adapters.OneInfoWindowAdapter
import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.DipkoParkingRequest
import de.galsator.endiosone.oneWidgetDipkoParking.databinding.OneWidgetDipkoParkingTileMapBinding

class DipkoParkingMapTileViewHolder(
    private val binding: OneWidgetDipkoParkingTileMapBinding,
    tileData: TileData,
    onClick: (() -> Unit)? = null,
) : TileViewHolder(binding.root, tileData), OneMapView.OnMapReadyListener {

    init {
        // The listener is always installed, but a null onClick makes the safe call skip it, so the
        // tap does nothing.
        itemView.setOnClickListener {
            onClick?.invoke()
        }
        initMapView()
    }

    /**
     * Initializes the map.
     * After this one can append the markers on it asynchronously.
     */
    private fun initMapView(){
        binding.oneWidgetDipkoParkingTileMapMapView.apply {
            onMapCreate(null)
            // Registering here is what routes map readiness to onMapReady below.
            onMapReadyListener = this@DipkoParkingMapTileViewHolder
            infoWindowAdapter = OneInfoWindowAdapter(binding.root.context)
        }
    }

    override fun requestData(requester: DataRequester) {
        requester.enqueue(DipkoParkingRequest())
    }

    override fun bind(context: Context, result: RequestResult) {
        // The base class handles the result first, and the title is written after it.
        super.bind(context, result)
        binding.oneWidgetDipkoParkingTileMapTitle.text = "Dipko parking"
    }

    override fun onMapReady() {
        Log.d(
            DipkoParkingMapTileViewHolder::class.java.simpleName,
            "The map is ready now. We can add markers.")
    }

}
