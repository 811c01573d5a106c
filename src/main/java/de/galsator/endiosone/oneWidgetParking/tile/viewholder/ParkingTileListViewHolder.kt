/*
 * Shows a parking tile as a paged list of parking spots, three per page, with a page indicator and
 * a header that opens the overview. Construction first rebinds the Koin modules to this tile's
 * widget id, then styles the views. Later, requestData enqueues a ParkingRequest, and bind
 * receives its result and builds the pager adapter. A page-change callback keeps the indicator in
 * step with the pager.
 */
package de.galsator.endiosone.oneWidgetParking.tile.viewholder

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetParking.databinding.TileParkingListBinding
import de.galsator.endiosone.oneWidgetParking.di.koinModules
import de.galsator.endiosone.oneWidgetParking.domain.ParkingRequest
import de.galsator.endiosone.oneWidgetParking.domain.model.response.ParkingSpot
import de.galsator.endiosone.oneWidgetParking.tile.viewholder.adapter.ParkingTilePageAdapter

import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

import kotlin.math.ceil
import kotlin.math.roundToInt

internal class ParkingTileListViewHolder(
    private val binding: TileParkingListBinding,
    tileData: TileData,
    val openOverview: (Context) -> Unit,
) : TileViewHolder(binding.root, tileData) {

    init {
        // Reload the modules so they are bound to this tile's widget id
        val modules = koinModules(itemView.context.applicationContext as Application, tileData.widgetId)
        // Unloading before loading lets the fresh load take the place of any earlier load of the
        // same modules.
        unloadKoinModules(modules)
        loadKoinModules(modules)
        // Styling must follow the module load, since setViews injects OneAttributes from the
        // global Koin context.
        setViews(binding)
        binding.root.setOnClickListener { openOverview(itemView.context) }
    }

    private fun setViews(binding: TileParkingListBinding) {
        // The lazy delegate resolves OneAttributes only on its first use on the next line.
        val oneAttributes by GlobalContext.get().inject<OneAttributes>()
        // The text and button color contrasts with the tile's solid background color. With no
        // background colors configured, it contrasts with black instead.
        val colors = oneAttributes.tile.colorsBackground?.let {
            getContrastingColor(contrastToThis = it.solid)
        } ?: getContrastingColor(contrastToThis = Color.BLACK)

        binding.titleTextView.apply {
            // Without a "title" config value, the layout's own text is left in place.
            tileData.configValue("title")?.let { text = it }
            setTextColor(colors)
        }

        binding.tileParkingListHeaderButton.apply {
            colorEnabled = colors
            setOnClickListener {
                openOverview(itemView.context)
            }
        }
    }

    override fun requestData(requester: DataRequester) {
        Log.d("ParkingTileListViewHolder", "requestData")
        requester.enqueue(request = ParkingRequest())
    }

    /**
     * Null data leaves the views untouched. Non-null data is cast, unchecked, to a list of parking
     * spots.
     */
    override fun bind(context: Context, result: RequestResult.Success) {
        super.bind(context, result)
        Log.d("ParkingTileListViewHolder", "bind data: ${result.data}")
        @Suppress("UNCHECKED_CAST")
        result.data
            ?.let { setDataToView(parkingSpots = it as List<ParkingSpot>) }
    }

    /**
     * The page count is the spot count divided by three, rounded up: 7 spots give ceil(2.33) = 3
     * pages, 3 spots give 1, and an empty list gives 0.
     */
    private fun setDataToView(parkingSpots: List<ParkingSpot>) {
        // Three parking spots are shown per page
        val totalPage = ceil(parkingSpots.size.div(3.0)).roundToInt()

        binding.pageIndicatorView.apply {
            setNumOfPages(totalPage)
            // The indicator is hidden when all spots fit on one page or there are none.
            visibility = if (totalPage <= 1) View.GONE else View.VISIBLE
        }

        binding.listTileViewPager.apply {
            adapter = ParkingTilePageAdapter(parkingSpots = parkingSpots, defaultImageUrl = tileData.defaultImage, widgetId = tileData.widgetId)
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        binding.pageIndicatorView.setCurrentPage(position)
                    }
                },
            )
            // Runs a zero-distance fake drag after the adapter and callback are set, so the pager
            // goes through a drag start and end without changing page.
            fakeDrag()
        }
    }

    /**
     * The begin, move and end steps must run in this order, and a zero offset leaves the current
     * page unchanged.
     */
    private fun ViewPager2.fakeDrag() {
        beginFakeDrag()
        fakeDragBy(0f)
        endFakeDrag()
    }
}
