/*
 * Starts Invoices2MainActivity for a widget id from tile clicks; unlike the deeplink path it adds
 * no FLAG_ACTIVITY_NEW_TASK.
 */
@file:JvmName("Invoices2TileViewHolderProviderKt")

package de.galsator.endiosone.oneWidgetInvoices2.tile

import android.content.Context

import de.galsator.endiosone.oneWidgetInvoices2.ui.Invoices2MainActivity

fun openMain(context: Context, widgetId: Long) {
    context.startActivity(Invoices2MainActivity.callingIntent(context, widgetId))
}
