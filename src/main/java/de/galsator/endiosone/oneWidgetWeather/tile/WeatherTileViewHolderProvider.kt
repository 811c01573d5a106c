/*
 * Builds the view holders for weather tiles, choosing a layout and behaviour from each tile's type
 * string and falling back to an empty holder for unknown types. Constructing the provider reloads
 * this widget's Koin modules, so Koin must already be started and able to supply a Context.
 * Holders for the dynamic type enqueue a weather request and later fill their title and icon from
 * the first forecast entry in the result. Clickable holders open the weather overview for the
 * tile's widget id.
 */
package de.galsator.endiosone.oneWidgetWeather.tile

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.viewholder.request.RequestResult
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnBind
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnRequestData
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetWeather.R
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileBasicContentBinding
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileStripBinding
import de.galsator.endiosone.oneWidgetWeather.databinding.OneWidgetWeatherTileTodayBinding
import de.galsator.endiosone.oneWidgetWeather.di.koinModules
import de.galsator.endiosone.oneWidgetWeather.models.WeatherRequest
import de.galsator.endiosone.oneWidgetWeather.models.WeatherResponse
import de.galsator.endiosone.oneWidgetWeather.ui.overview.activity.WeatherOverviewActivity
import de.galsator.endiosone.oneWidgetWeather.viewholders.tiles.ContentBasicTileViewHolder
import de.galsator.endiosone.oneWidgetWeather.viewholders.tiles.StripeTileViewHolder
import de.galsator.endiosone.oneWidgetWeather.viewholders.tiles.TodayTileViewHolder
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

/**
 * Provider of [TileViewHolder]s.
 * @see [TileViewHolder]
 * @see [TileData]
 */
class WeatherTileViewHolderProvider : TileViewHolderProvider {

    /**
     * Resolved lazily from the global Koin container, but the init block reads it right away, so
     * Koin must be running when the provider is constructed.
     */
    private val context: Context by GlobalContext.get().inject()

    init {
        // Reload this widget's modules so they are bound to the current application
        val modules = koinModules(context.applicationContext as Application)
        // Unloading first means a repeated construction replaces the earlier definitions instead
        // of loading the same modules a second time.
        unloadKoinModules(modules)
        loadKoinModules(modules)
    }

    /**
     * The context parameter shadows the injected field, so the click lambdas below use the
     * caller's context, while bind() uses the injected one.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        return when (tileData.type) {
            TILE_TYPE_TODAY -> TodayTileViewHolder(
                OneWidgetWeatherTileTodayBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                tileData
            )
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle").orEmpty())
                .doOnClick {
                    context.startActivity(weatherActivityIntent(context, tileData.widgetId))
                }
                .build()
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnBind {
                    if (titleTextView.text.isNullOrEmpty()) {
                        // Only fills in a title when the tile's own data left it empty.
                        titleTextView.text = "Wetter"
                    }
                }
                .doOnClick {
                    context.startActivity(weatherActivityIntent(context, tileData.widgetId))
                }
                .build()
            TILE_TYPE_OVERVIEW_STRIP -> StripeTileViewHolder(
                OneWidgetWeatherTileStripBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                tileData
            )
            TILE_TYPE_DYNAMIC_BASIC -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnRequestData {
                    // The result of this request is handed to the doOnBind callback below as a
                    // RequestResult.Success.
                    enqueue(WeatherRequest())
                }
                .doOnBind { data ->
                    bind(this, data)
                }
                .doOnClick {
                    context.startActivity(weatherActivityIntent(context, tileData.widgetId))
                }
                .build()
            TILE_TYPE_CONTENT_BASIC -> ContentBasicTileViewHolder(
                OneWidgetWeatherTileBasicContentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                tileData
            )
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Takes the first content item of the first forecast; if the data is not a WeatherResponse or
     * either list is empty or null, the holder is left as it was. For example, a first item with
     * temperature 21.5 is shown through the format string, and its icon URL is loaded.
     */
    private fun bind(holder: BasicTileViewHolder, data: RequestResult.Success) {
        val weatherData = data.data as? WeatherResponse
        // Logs the whole response at debug level on every bind.
        Log.d("WeatherTileViewHolderProvider", "weatherData: $weatherData")
        weatherData?.forecast?.firstOrNull()?.weatherContentList?.firstOrNull()?.let { weatherContent ->
            holder.titleTextView.text = context.getString(R.string.one_widget_weather_temperature_1f_format, weatherContent.temperature)

            // Posting defers the image load to the view's message queue, so it runs after the
            // current bind call has returned.
            holder.iconView.post {
                holder.iconView.load(weatherContent.iconURL)
            }
        }
    }

    /**
     * The type strings must match the values in TileData.type exactly; any other value falls
     * through to EmptyTileViewHolder.
     */
    companion object {
        // Tile types this provider creates view holders for.
        const val TILE_TYPE_OVERVIEW_STRIP = "overviewStrip"
        const val TILE_TYPE_TODAY = "todayTile"
        const val TILE_TYPE_CONTENT_BASIC = "contentBasic"
        const val TILE_TYPE_DYNAMIC_BASIC = "dynamicBasic"

        const val DEFAULT_TEMP_VALUE = -999
        /**
         * The new-task flag lets the activity start from a context that is not an Activity. The
         * widget id travels as a Long extra under the key "extra_weather_widget_id".
         */
        fun weatherActivityIntent(context: Context, widgetId: Long): Intent {
            return Intent(context, WeatherOverviewActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .apply {
                    putExtra("extra_weather_widget_id", widgetId)
                }
        }
    }
}
