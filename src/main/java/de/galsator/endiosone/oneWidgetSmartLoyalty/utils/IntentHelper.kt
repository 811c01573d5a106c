/*
 * Intents the loyalty screens start: a mail to the contact address (blocked card, add-card result)
 * and the app's page in the system settings (after the camera permission was refused for good).
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentHelper {

    fun sendEmailIntent(recipient: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null))

    fun goToSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
