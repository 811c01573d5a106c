/*
 * Draws Google Maps markers for cinemas, both as single pins and as numbered cluster bubbles. One
 * inflated marker view is shared by every marker: each render callback first toggles which child
 * is visible, then snapshots the view into a bitmap through the IconGenerator. Its tint colours
 * are set once at construction from the theme's secondary colour, which is read from Koin's global
 * context. After rendering, each marker's tag carries either the cinema or the cluster's items.
 */
package de.galsator.endiosone.oneWidgetCinema.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater

import androidx.core.widget.ImageViewCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import de.galsator.endiosone.foundation.component.map.databinding.OneMarkerViewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetCinema.R
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel

import org.koin.core.context.GlobalContext

class CinemaMapItemRenderer(
    val context: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<CinemaModel>,
) :
    DefaultClusterRenderer<CinemaModel>(context, map, clusterManager) {
    /**
     * The single view reused for all marker bitmaps; it must exist before mIconGenerator and the
     * init block, which both use it.
     */
    private val binding = OneMarkerViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Resolved on first access, which happens in the init block, so Koin must already be started
     * when the renderer is built.
     */
    private val secondaryColor by lazy {
        val colors by GlobalContext.get().inject<Colors.Common>()
        colors.secondary
    }

    /**
     * Background is cleared so only the inflated marker view appears in the generated bitmap.
     */
    private val mIconGenerator = IconGenerator(context).apply {
        setContentView(binding.root)
        setBackground(null)
    }

    init {
        ImageViewCompat.setImageTintList(
            binding.markerBackground,
            ColorStateList.valueOf(secondaryColor)
        )
        binding.pinIcon.apply {
            setImageResource(R.drawable.one_widget_cinema_camera)
            imageTintList =
                ColorStateList.valueOf(secondaryColor.getContrastingColor())
        }
    }

    override fun onBeforeClusterItemRendered(
        stationModel: CinemaModel,
        markerOptions: MarkerOptions,
    ) {
        // Because the view is shared, both children must be reset here; otherwise a preceding
        // cluster render would leave the count showing on a single pin.
        binding.pinIcon.visible()
        binding.clusterNumber.gone()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
            .title(stationModel.name)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<CinemaModel>,
        markerOptions: MarkerOptions,
    ) {
        binding.pinIcon.gone()
        // The count text is set before makeIcon, since the bitmap is a snapshot of the view's
        // current state.
        binding.clusterNumber.visible()
        binding.clusterNumber.text = cluster.size.toString()
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
    }

    override fun onClusterItemRendered(clusterItem: CinemaModel, marker: Marker) {
        // A single marker's tag is the CinemaModel itself, while cluster markers get a collection,
        // so readers of the tag must check its type.
        marker.tag = clusterItem
        super.onClusterItemRendered(clusterItem, marker)
    }

    override fun onClusterRendered(cluster: Cluster<CinemaModel>, marker: Marker) {
        marker.tag = cluster.items
        super.onClusterRendered(cluster, marker)
    }

    override fun shouldRenderAsCluster(cluster: Cluster<CinemaModel>): Boolean {
        // Two or more cinemas merge into a cluster; a lone cinema is always drawn as a pin.
        return cluster.size > 1
    }
}
