/*
 * Builds the view holder for each garbage-calendar tile from its type string, inflating a layout
 * for the three custom holder types, using builders for the image and basic types, and falling
 * back to an empty holder for unknown types. Every holder's click goes through
 * openMainCalendarActivity. That method picks the start screen by whether the widget's stored user
 * has an address, then records a widget-opened analytics event. The same address check runs at
 * bind time for basic tiles to show a no-address title. Dependency modules are reloaded when the
 * provider is constructed, before any holder asks for the injected tracker.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.tile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.components.PreferencesComponent
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnBind
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.oneWidgetGarbageCalendar.R
import de.galsator.endiosone.oneWidgetGarbageCalendar.di.koinModules
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageMainActivity
import de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities.GarbageNoAddressActivity
import de.galsator.endiosone.oneWidgetGarbageCalendar.utils.GarbageCalendarUser
import de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.tiles.CalendarTileViewHolder
import de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.tiles.DynamicTileViewHolder
import de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.tiles.StripTileViewHolder
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class GarbageCalendarTileViewHolderProvider : TileViewHolderProvider {

    /**
     * Unloading before loading means that constructing the provider more than once registers the
     * module set again from a clean state, rather than loading the same definitions a second time.
     */
    init {

        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)
    }

    /**
     * The inflate-and-cast runs before the type is checked, so every layout that getLayoutId
     * returns, including the empty fallback, must have a TileView root or this throws.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        val view = LayoutInflater.from(context).inflate(
            getLayoutId(tileData),
            parent,
            false
        ) as TileView

        // The widget id fills the format string's placeholder, so each holder gets an end URL tied
        // to its own widget; widget 42, for example, produces a URL containing 42.
        val endUrl =
            String.format(context.getString(R.string.one_widget_garbage_calendar_end_url_v3), tileData.widgetId)

        // The calendar, strip and dynamic types follow one pattern: wrap the inflated view, give
        // it the per-widget end URL, and route clicks to the shared open routine.
        when (tileData.type) {
            TILE_TYPE_CALENDAR, TILE_TYPE_CALENDAR_BIG -> {
                val tileViewHolder = CalendarTileViewHolder(view, tileData)
                tileViewHolder.setEndUrl(endUrl)
                tileViewHolder.setOnClick {
                    openMainCalendarActivity(context, tileData)
                }
                return tileViewHolder
            }

            TILE_TYPE_OVERVIEW_STRIP -> {
                val tileViewHolder = StripTileViewHolder(view, tileData)
                tileViewHolder.setEndUrl(endUrl)
                tileViewHolder.setOnClick {
                    openMainCalendarActivity(context, tileData)
                }
                return tileViewHolder
            }

            TILE_TYPE_DYNAMIC_BASIC -> {
                val tileViewHolder = DynamicTileViewHolder(view, tileData)
                tileViewHolder.setEndUrl(endUrl)
                tileViewHolder.setOnClick {
                    openMainCalendarActivity(context, tileData)
                }
                return tileViewHolder
            }

            "image" -> {
                // The "image" and "basicImage" branches differ only in the config key that
                // supplies the title (title versus tileTitle); a missing key yields an empty title
                // instead of null.
                return ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick {
                        openMainCalendarActivity(context, tileData)
                    }
                    .build()
            }

            "basicImage" -> {
                return ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick {
                        openMainCalendarActivity(context, tileData)
                    }
                    .build()
            }

            "basic" -> {
                // The no-address check runs on each bind, not once at creation, so the title
                // follows the preferences as they stand when the tile is bound.
                return BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnBind {
                        setupBasicTile(this)
                    }
                    .doOnClick {
                        openMainCalendarActivity(context, tileData)
                    }
                    .build()
            }

            else -> return EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Only the three custom holder types get their own layouts; every other type, including the
     * builder-based ones, maps to the foundation's empty item layout.
     */
    private fun getLayoutId(tileData: TileData): Int {
        return when (tileData.type) {
            TILE_TYPE_CALENDAR, TILE_TYPE_CALENDAR_BIG -> R.layout.one_widget_garbage_calendar_tile_calendar
            TILE_TYPE_OVERVIEW_STRIP -> R.layout.one_widget_garbage_calendar_tile_overview_strip
            TILE_TYPE_DYNAMIC_BASIC -> R.layout.one_widget_garbage_calendar_tile_basic_dynamic
            else -> de.galsator.endiosone.foundation.views.tile.R.layout.item_empty
        }
    }

    /**
     * An Activity context starts the screen with request code 9, so a result can come back to that
     * activity; any other context uses a plain start. The event is tracked only after the start
     * call returns.
     */
    private fun openMainCalendarActivity(context: Context, tileData: TileData) {
        val intent = garbageActivityIntent(context, tileData.widgetId)
        when (context) {
            is Activity -> {
                context.startActivityForResult(intent, 9)
            }
            else -> context.startActivity(intent)
        }
        // The inject delegate resolves lazily on first access, here at trackEvent, and passes the
        // widget id as a parameter so the event is tied to this widget.
        val tracker: AnalyticsHelper by KoinJavaComponent.inject(AnalyticsHelper::class.java) {
            parametersOf(tileData.widgetId)
        }
        tracker.trackEvent(EventType.WIDGET_OPENED)
    }

    /**
     * Only the no-address case changes the title; otherwise the text bound by the builder is left
     * as it is.
     */
    private fun setupBasicTile(tileViewHolder: BasicTileViewHolder) {
        if (addressIsEmpty(tileViewHolder.widgetId)) {
            tileViewHolder.titleTextView.text = tileViewHolder.itemView.resources
                .getString(R.string.one_widget_garbage_calendar_no_address)
        }
    }

    companion object {
        internal const val TILE_TYPE_CALENDAR = "calendar"
        internal const val TILE_TYPE_CALENDAR_BIG = "calendarBig"
        internal const val TILE_TYPE_OVERVIEW_STRIP = "overviewStrip"
        internal const val TILE_TYPE_DYNAMIC_BASIC = "dynamicBasic"

        /**
         * The answer comes from the preferences stored under this widget id, read on every call,
         * so it reflects the current stored address.
         */
        internal fun addressIsEmpty(widgetId: Long): Boolean {
            Log.d(Companion::class.java.simpleName, "widgetId: $widgetId")
            val preferences = PreferencesComponent.getPreferences(widgetId)
            val user = GarbageCalendarUser(preferences)
            return user.hasNoAddress
        }

        /**
         * The screen defaults to the main calendar and switches to the no-address screen when
         * addressIsEmpty holds. Either way the widget id is attached under the "widgetIdChanged"
         * extra.
         */
        internal fun garbageActivityIntent(context: Context, widgetId: Long): Intent {
            var activity: Class<*> = GarbageMainActivity::class.java
            if (addressIsEmpty(widgetId)) {
                activity = GarbageNoAddressActivity::class.java
            }

            Log.d(Companion::class.java.simpleName, "activity: $activity")
            val intent = Intent(context, activity)
            intent.putExtra("widgetIdChanged", widgetId)
            return intent
        }
    }
}
