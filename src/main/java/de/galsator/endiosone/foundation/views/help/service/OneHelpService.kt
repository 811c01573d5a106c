/*
 * Opens the help list for a widget from any Context, starting the activity and returning the
 * intent it launched.
 */
package de.galsator.endiosone.foundation.views.help.service

import android.app.Activity
import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.views.help.ui.activity.OneHelpListActivity

object OneHelpService {
    fun Context.showHelp(widgetId: Long): Intent {
        val intent = OneHelpListActivity.intent(this, widgetId)
        if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        return intent
    }
}
