/*
 * Intents the Syrcon screens start: a mail to the partner's contact address (blocked card, add-card
 * result) and the app's page in the system settings (after the camera permission was refused for good).
 */
package de.galsator.endiosone.oneWidgetSyrcon.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentHelper {

    fun sendEmailIntent(address: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))

    fun goToSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
