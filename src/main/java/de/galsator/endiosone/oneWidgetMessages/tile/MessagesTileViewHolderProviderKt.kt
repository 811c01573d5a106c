/*
 * Opens MainActivity for a widget id. Flags, when given, replace the intent's flags entirely
 * rather than being added to them.
 */
@file:JvmName("MessagesTileViewHolderProviderKt")

package de.galsator.endiosone.oneWidgetMessages.tile

import android.content.Context

import de.galsator.endiosone.oneWidgetMessages.ui.activities.MainActivity

fun showMain(context: Context, widgetId: Long, flags: Int? = null) {
    MainActivity.callingIntent(context, widgetId).let {
        flags?.let { localFlags -> it.flags = localFlags }
        context.startActivity(it)
    }
}
