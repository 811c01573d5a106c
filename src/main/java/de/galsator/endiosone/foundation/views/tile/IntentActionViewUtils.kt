/*
 * Opens an email composer for one recipient with a subject and body, and starts intents outside an
 * activity stack. Both steps go through launchSafe, which adds FLAG_ACTIVITY_NEW_TASK so that any
 * Context can start the activity. When no activity handles the intent, launchSafe logs the error
 * and retries with ACTION_VIEW on the intent's data, first turning that data into a web URI
 * unless it is a mailto: address.
 */
package de.galsator.endiosone.foundation.views.tile

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.logging.OneLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object IntentActionViewUtils: KoinComponent  {
    private val logger: OneLogger by inject()
    private val tag = IntentActionViewUtils::class.java.simpleName

    fun actionEmail(context: Context, recipient: String, subject: String, body: String) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, and the recipient
        // travels in EXTRA_EMAIL as a one-element array.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        launchSafe(context, intent, "Unable to handle actionEmail")
    }

    private fun launchSafe(context: Context, intent: Intent, message: String) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, intent, null)
        } catch (exception: ActivityNotFoundException) {
            logger.e(tag, message, exception)
            // Fall back to opening the intent's data as a web page
            val uriToOpen = when {
                intent.data != null && intent.data?.scheme != "mailto" -> {
                    if (isValidWebUri(intent.data!!)) intent.data else intent.data?.toWebUri()
                }
                else -> null
            }
            val fallbackIntent = Intent(Intent.ACTION_VIEW, uriToOpen)
            fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                ContextCompat.startActivity(context, fallbackIntent, null)
            } catch (fallbackException: ActivityNotFoundException) {
                logger.e(tag, message, fallbackException)
            }
        }
    }

    fun Uri.toWebUri(): Uri {
        val url = toString()
        return if (!URLUtil.isNetworkUrl(url)) Uri.parse("https://${toString()}") else this
    }

    /**
     * Both checks must pass: isNetworkUrl checks the scheme, and WEB_URL checks the shape of the
     * whole string.
     */
    private fun isValidWebUri(uri: Uri): Boolean {
        val str = uri.toString()
        return URLUtil.isNetworkUrl(str) && Patterns.WEB_URL.matcher(uri.toString()).matches()
    }
}
