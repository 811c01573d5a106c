/*
 * Ends the activity with RESULT_OK and an intent carrying the changed widget id.
 */
package de.galsator.endiosone.oneWidgetSimplyX.ui.extensions

import android.app.Activity
import android.content.Intent

fun Activity.sendWidgetRefreshIntentResult(widgetId: Long) {
    val intent = Intent().apply {
        putExtra("widgetIdChanged", widgetId)
    }

    setResult(Activity.RESULT_OK, intent)
    finish()
}
