/*
 * Starts the widget's main activity for a given widget id, with optional intent flags.
 */
@file:JvmName("InvoicesTileViewHolderProviderKt")

package de.galsator.endiosone.oneWidgetInvoices.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.oneWidgetInvoices.ui.activities.MainActivity

const val KEY_GALLERY = "gallery"

fun showMain(context: Context, widgetId: Long, flags: Int? = null) {
    context.startActivity(
        MainActivity
            .callingIntent(context, widgetId)
            .apply {
                // A non-null value replaces any flags that callingIntent set; it is not combined
                // with them.
                flags?.also {
                    this.flags = it
                }
            }
    )
}
