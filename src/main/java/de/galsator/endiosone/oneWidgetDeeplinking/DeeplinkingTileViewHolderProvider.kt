/*
 * Builds the view holder for each deeplinking tile according to its type and, on tap, records an
 * analytics event and opens the configured app. createViewHolder picks a builder for each type and
 * wires every click to openActivity. openActivity logs the event, then either shows a toast when
 * the package name is missing or passes the package to handleDeeplink. handleDeeplink tries the
 * app's launch intent, then a market link, then the web store URL. The analytics module is
 * registered with Koin when the provider is constructed, before any helper is resolved.
 */
package de.galsator.endiosone.oneWidgetDeeplinking

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast

import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetDeeplinking.di.ANALYTICS_HELPER_QUALIFIER_NAME
import de.galsator.endiosone.oneWidgetDeeplinking.di.analyticsModule

import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Config key for the package to launch; a null or empty value only shows a toast on tap.
 */
const val KEY_PACKAGE_NAME = "packageName"
const val KEY_TITLE = "title"

class DeeplinkingTileViewHolderProvider : TileViewHolderProvider {

    /**
     * Unloading and then reloading makes each construction of the provider start from a fresh
     * registration of the module's definitions, dropping any instance created before.
     */
    init {
        val modules = listOf(analyticsModule)
        unloadKoinModules(modules)
        loadKoinModules(modules)
    }

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // The `by` delegate is lazy, so the helper is looked up only on the first click, with the
        // tile's widgetId passed as the parameter the module definition destructures.
        val analyticsHelper by KoinJavaComponent.inject<AnalyticsHelper>(
            AnalyticsHelper::class.java,
            named(ANALYTICS_HELPER_QUALIFIER_NAME)
        ) {
            parametersOf(tileData.widgetId)
        }
        // Any type other than these three strings falls back to an empty tile, and no click
        // handler is attached to it here.
        return when (tileData.type) {
            "basic" -> BasicTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .doOnClick { openActivity(context, tileData, analyticsHelper) }
                .build()
            "image" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue(KEY_TITLE) ?: "")
                .doOnClick { openActivity(context, tileData, analyticsHelper) }
                .build()
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                .tileLayout(parent)
                .title(tileData.configValue("tileTitle") ?: "")
                .doOnClick { openActivity(context, tileData, analyticsHelper) }
                .build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    private fun openActivity(context: Context, tileData: TileData, analyticsHelper: AnalyticsHelper) {
        val packageName = tileData.configValue(KEY_PACKAGE_NAME)
        // Built before the null check, so every tap is tracked, even without a package; for
        // example, title Notes and package org.example.notes give "Notes (org.example.notes)".
        val appName = (tileData.configValue(KEY_TITLE) ?: tileData.configValue("tileTitle") ?: "") + " ($packageName)"
        analyticsHelper.trackEvent(EventType.WIDGET_OPENED, eventDetail = appName)
        if (packageName.isNullOrEmpty()) {
            Toast.makeText(context,
                R.string.one_widget_deeplinking_no_package_name_value,
                Toast.LENGTH_SHORT
            ).show()
        } else handleDeeplink(context, packageName)
    }

    private fun handleDeeplink(context: Context, packageName: String) {
        // Launch the app if installed, otherwise open its Play Store page
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=$packageName")
            }
        // Required because the context is not known to be an Activity, and starting an activity
        // from a non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when nothing handles the intent; the same intent is reused with its data
            // swapped to the web store address.
            Log.e("DeeplinkingTileViewHolderProvider", "Play store app not installed - open in browser", e)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            context.startActivity(intent)
        }
    }
}
