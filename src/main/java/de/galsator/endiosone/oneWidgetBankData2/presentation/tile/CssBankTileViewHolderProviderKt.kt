/*
 * Opens the bank data main activity for a widget id, using the calling intent that the activity
 * builds.
 */
@file:JvmName("CssBankTileViewHolderProviderKt")

package de.galsator.endiosone.oneWidgetBankData2.presentation.tile

import android.content.Context

import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main.CssBankDataMainActivity

fun openWidget(context: Context, widgetId: Long) {
    context.startActivity(CssBankDataMainActivity.callingIntent(widgetId, context))
}
