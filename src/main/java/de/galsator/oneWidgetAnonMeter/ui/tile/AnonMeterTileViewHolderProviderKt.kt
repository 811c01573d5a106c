/*
 * Holds the Koin modules and the shared launch helper that the tile provider uses to open the main
 * meter activity for a widget.
 */
@file:JvmName("AnonMeterTileViewHolderProviderKt")

package de.galsator.oneWidgetAnonMeter.ui.tile

import android.content.Context
import de.galsator.oneWidgetAnonMeter.ui.di.repositoryModule
import de.galsator.oneWidgetAnonMeter.ui.screens.main.MainAnonMeterActivity

internal val koinRepositoryModule = listOf(
    repositoryModule
)

internal fun openWidget(context: Context, widgetId: Long, flags: Int? = null) {
    val intent = MainAnonMeterActivity.newInstance(
        widgetId = widgetId,
        context = context
    )
    // When flags are given, they replace all flags on the intent rather than being added to them.
    flags?.let { intent.flags = it }
    context.startActivity(intent)
}
