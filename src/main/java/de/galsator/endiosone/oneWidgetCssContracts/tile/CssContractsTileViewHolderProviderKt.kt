/*
 * Opens the contracts main activity for a tile's widget id, optionally with caller-chosen intent
 * flags.
 */
@file:JvmName("CssContractsTileViewHolderProviderKt")

package de.galsator.endiosone.oneWidgetCssContracts.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetCssContracts.ui.screens.activities.MainCssContractsActivity

fun showMain(context: Context, tileData: TileData, flags: Int? = null) {
    val intent = MainCssContractsActivity.callingIntent(context, tileData.widgetId)
    // Assigning replaces all flags on the intent rather than adding; null keeps the intent's own
    // flags.
    flags?.let { intent.flags = it }
    context.startActivity(intent)
}
