/*
 * Binds one dashboard tile: it copies the tile's grid placement from the tile data onto the view,
 * then switches the view between loading, empty, error and content states for each request result.
 * The generic bind shows exactly one of the progress bar, empty text or error text for non-success
 * results and hides the content children. On success it restores each child's remembered
 * visibility and then hands off to the subclass's success overload. A predicted pixel width is
 * derived from the screen width and the tile's column span.
 */
package de.galsator.endiosone.foundation.views.tile.viewholder

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.view.children

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.theme.domain.attr.OneAttributes
import de.galsator.endiosone.foundation.theme.domain.attr.dimen.toPx
import de.galsator.endiosone.foundation.viewholder.TileViewHolderContract
import de.galsator.endiosone.foundation.viewholder.request.DataRequester
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.tile.R
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.utils.invisible

import org.koin.core.context.GlobalContext

/**
 * The TileViewHolder provides your widget its actual logic, its layout binder and your data requester (fetching)
 * for retrieving some data.
 *
 * Your widget should bind its data to the desired view objects and do some nice formatting if needed.
 * Images can be loaded through a single [loadImage] call.
 *
 * By default there is NO data requested. Override [requestData] to request some and use it in your [bind] method.
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class TileViewHolder(
    tileView: TileView,
    tileData: TileData
) : TileViewHolderContract<TileView>(tileView, tileData) {

    companion object {

        /**
         * Width of the layout grid that predicted widths are divided by.
         */
        private const val NUM_OF_COLUMNS = 12
    }

    /**
     * Lazily injected from the global Koin context, so Koin must be started before this is first
     * used; attributes is already read while the constructor runs, through predictedWidth.
     */
    private val logger: OneLogger by GlobalContext.get().inject()

    private val attributes: OneAttributes by GlobalContext.get().inject()

    private val errorTextView: OneTextView = tileView.findViewById(R.id.item_tile_error_txt)

    private val emptyTextView: OneTextView = tileView.findViewById(R.id.item_tile_empty_txt)

    private val progressBar: ProgressBar = tileView.findViewById(R.id.item_tile_progress)

    /**
     * The setter pushes a new value into the error view; the initial resource string is only
     * stored here.
     */
    var errorText: String = itemView.resources.getString(
        R.string.widget_loading_error,
        getTitleForEmptyOrError()
    )
        set(value) {
            field = value
            errorTextView.text = value
        }

    var emptyText: String = itemView.resources.getString(
        R.string.widget_empty_state_formatted,
        getTitleForEmptyOrError()
    )
        set(value) {
            field = value
            emptyTextView.text = value
        }

    /**
     * Keyed by each child view's hashCode, valued with its View visibility constant; filled once
     * and read back on every successful bind, before the subclass binds.
     */
    private val childrenVisibilityMap: MutableMap<Int, Int> = mutableMapOf()

    private val excludedChildrenIds: List<Int> =
        listOf(R.id.item_tile_error_txt, R.id.item_tile_empty_txt, R.id.item_tile_progress)

    /**
     * Must run before predictedWidth is initialised, because that initialiser reads the columnSpan
     * assigned here.
     */
    init {
        tileView.apply {
            widgetId = this@TileViewHolder.widgetId
            widgetType = tileData.widgetType
            type = tileData.type
            row = tileData.position.row
            column = tileData.position.col
            rowSpan = tileData.size.row
            columnSpan = tileData.size.col
        }
    }

    /**
     * Computed once at construction from the span set in init, so later span changes do not update
     * it.
     */
    var predictedWidth: Int = getPredictedWidth(tileView.columnSpan)

    /**
     * By default no data is fetched; subclasses override this to ask the requester for data.
     */
    override fun requestData(requester: DataRequester) {
        requester.doNotRequestData()
    }

    override fun bind(context: Context, result: RequestResult) {
        requestResult = result
        val view = itemView as TileView
        // Stores the result's class name, such as "Success"; orEmpty covers classes without a
        // simple name.
        view.result = result::class.simpleName.orEmpty()

        // Remember the initial visibility of the content children once
        if (childrenVisibilityMap.isEmpty()) {
            childrenVisibilityMap.putAll(
                (0 until view.childCount).mapNotNull {
                    val childView = view.getChildAt(it)
                    if (excludedChildrenIds.isEmpty() || it != childView.id) {
                        childView.hashCode() to childView.visibility
                    } else {
                        null
                    }
                }.toMap()
            )
        }

        if (result is RequestResult.Error) {
            errorTextView.visibility = View.VISIBLE
        } else {
            errorTextView.visibility = View.GONE
        }

        if (result is RequestResult.Loading) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }

        if (result is RequestResult.Empty) {
            emptyTextView.visibility = View.VISIBLE
        } else {
            emptyTextView.visibility = View.GONE
        }

        if (result is RequestResult.Success) {
            // Restored first, so the subclass overload (the result is smart-cast to Success here)
            // can still show or hide tracked children.
            restoreChildrenVisibility(view)
            bind(context, result)
        } else {
            hideChildren(view)
        }

        if (result is RequestResult.Error) {
            // Logged at debug level with only the throwable's toString, after the error text is
            // already shown.
            logger.d(TileViewHolder::class.java.simpleName, result.throwable.toString())
        }
    }

    /**
     * Empty hook for successful results; subclasses fill their views here.
     */
    override fun bind(
        context: Context,
        result: RequestResult.Success
    ) {
    }

    fun loadImage(
        imageView: ImageView,
        url: String?
    ) {
        imageView.load(url)
    }

    @Deprecated(
        message = "Please don't pass imageLoadingOptions in the TileViewHolder as this can cause a zoomed in image",
        replaceWith = ReplaceWith(
            "loadImage(imageView: ImageView, url: String?)"
        )
    )
    fun loadImage(
        imageView: ImageView,
        url: String?,
        imageLoadingOptions: ImageLoadingOptions?
    ) {
        // Forwards the options to the loader, unlike the overload without options.
        imageView.load(url, imageLoadingOptions)
    }

    private fun getPredictedWidth(spans: Int): Int {
        val point = Point()
        val windowManager = itemView.context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(point)
        val spacing = attributes.tile.dimens?.spacing.toPx()
        // Integer division happens before multiplying, so a 1080 px screen with 24 px spacing and
        // 4 spans gives (1056 / 12) * 4 = 352.
        return (point.x - spacing) / NUM_OF_COLUMNS * spans
    }

    private fun getTitleForEmptyOrError(): String? {
        // Falls back from "tileTitle" to "title" to the widget type, and is null only if all three
        // are null.
        return tileData.configValue("tileTitle")
            ?: tileData.configValue("title")
            ?: tileData.widgetType
    }

    private fun hideChildren(tileView: TileView) {
        tileView.children.forEach {
            if (!excludedChildrenIds.contains(it.id)) {
                // Leaves the progress, empty and error views alone so the state indicator stays
                // visible.
                it.invisible()
            }
        }
    }

    private fun restoreChildrenVisibility(tileView: TileView) {
        (0 until tileView.childCount).forEach {
            val childView = tileView.getChildAt(it)
            if (!excludedChildrenIds.contains(childView.id)) {
                // Children with no recorded entry keep whatever visibility they currently have.
                childrenVisibilityMap[childView.hashCode()]?.let { visibility ->
                    childView.visibility = visibility
                }
            }
        }
    }
}
