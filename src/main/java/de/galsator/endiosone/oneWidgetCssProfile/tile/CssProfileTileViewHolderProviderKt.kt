/*
 * Launches the main profile activity for a widget id, optionally with intent flags. The tile click
 * handlers call it.
 */
@file:JvmName("CssProfileTileViewHolderProviderKt")

package de.galsator.endiosone.oneWidgetCssProfile.tile

import android.content.Context

import de.galsator.endiosone.oneWidgetCssProfile.ui.CssProfileActivity

fun openMain(context: Context, widgetId: Long, flags: Int? = null) {
    context.startActivity(CssProfileActivity.callingIntent(context, widgetId, flags))
}
