/*
 * Base tile for the garbage calendar that fetches upcoming collection dates for the stored address
 * and hands the outcome to subclass rendering. requestData builds a request from the user's postal
 * code and street and enqueues it on the DataRequester; bind later receives the RequestResult,
 * toggles the progress bar and dispatches to showSuccessView or showEmptyView. The end URL and
 * click action are held in mutable fields that callers set through setEndUrl and setOnClick.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.tiles

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.preferences.OnePreferences
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageCalendarBody
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.OneWidgetGarbageCalendarData
import de.galsator.endiosone.oneWidgetGarbageCalendar.network.OneWidgetGarbageCalendarRequest
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.currentCalendarRoundedToHours
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import java.util.Calendar

abstract class AbstractGarbageTileViewHolder(itemView: TileView, tileData: TileData) :
    TileViewHolder(itemView, tileData) {
    private var endUrl: String? = null
    /**
     * Null until setOnClick is called, so taps before that do nothing.
     */
    private var onClickAction: (() -> Unit)? = null

    init {
        // The listener reads onClickAction at tap time, so setOnClick may be called before or
        // after construction.
        itemView.setOnClickListener {
            onClickAction?.invoke()
        }
    }

    /**
     * Resolved through Koin with this tile's widgetId as parameter, so each widget reads its own
     * stored settings.
     */
    private val preferences: OnePreferences = GlobalContext.get().inject<OnePreferences> {
        parametersOf(widgetId)
    }.value

    /**
     * A new GarbageCalendarUser is built from preferences on every access, so address changes show
     * up on the next read.
     */
    val garbageCalendarUser: GarbageCalendarUser
        get() = GarbageCalendarUser(preferences)

    fun setOnClick(onCLick: () -> Unit) {
        onClickAction = onCLick
    }

    fun setEndUrl(url: String? = null) {
        endUrl = url
    }

    override fun requestData(requester: DataRequester) {
        // A blank street skips the network call and shows the "no address" message instead.
        if (garbageCalendarUser.street.isNotBlank()) {
            // The window runs from the current time rounded to hours up to two months from now,
            // both in epoch milliseconds.
            val dateRequest =
                GarbageCalendarBody(
                    "GARBAGE_DATA_BY_ZIP_AND_STREET_LIST",
                    GarbageCalendarBody.GarbageSearchModel(
                        garbageCalendarUser.postalCode,
                        garbageCalendarUser.street,
                        currentCalendarRoundedToHours().timeInMillis,
                        Calendar.getInstance().also { it.add(Calendar.MONTH, 2) }.timeInMillis
                    )
                )
            val garbageCalendarRequest =
                OneWidgetGarbageCalendarRequest(
                    endUrl = endUrl ?: "",
                    body = dateRequest,
                    widgetId = tileData.widgetId
                )
            Log.d("AbstractGarbageTileViewHolder", "garbageCalendarRequest: $garbageCalendarRequest")
            requester.enqueue(garbageCalendarRequest)
        } else {
            showEmptyView(isAddressNotSpecified = true)
        }
    }

    override fun bind(context: Context, result: RequestResult) {
        (itemView as? TileView)?.run {
            // The spinner is shown only for Loading and hidden for every other result.
            findViewById<ProgressBar>(de.galsator.endiosone.foundation.views.tile.R.id.item_tile_progress)?.run {
                visibility = if (result is RequestResult.Loading) View.VISIBLE else View.GONE
            }
        }
        when (result) {
            is RequestResult.Success -> {
                // Anything that is not a List becomes an empty list, which then shows the
                // no-results view.
                val timeSlots = result.data as? List<OneWidgetGarbageCalendarData> ?: emptyList()
                if (timeSlots.isEmpty()) {
                    showEmptyView()
                } else {
                    showSuccessView(timeSlots)
                }
            }

            is RequestResult.Empty -> showEmptyView()
            is RequestResult.Error -> showEmptyView()
            else -> {
                // Do nothing while loading
            }
        }
    }

    abstract fun showSuccessView(timeSlots: List<OneWidgetGarbageCalendarData>)
    abstract fun showEmptyView(isAddressNotSpecified: Boolean = false)
}
