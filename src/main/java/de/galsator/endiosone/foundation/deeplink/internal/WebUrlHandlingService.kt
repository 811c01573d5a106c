/*
 * Opens a web address outside the app. openWebUrl normalizes the string with sanitized and checks
 * it with URLUtil.isValidUrl, then tries a Custom Tab, and only if that fails a plain ACTION_VIEW
 * intent. Both launch paths add FLAG_ACTIVITY_NEW_TASK so that starting works from a Context that
 * is not an Activity. Each path logs through the injected logger and reports its outcome as a
 * OneResult.
 */
package de.galsator.endiosone.foundation.deeplink.internal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import org.koin.core.context.GlobalContext

class WebUrlHandlingService(val context: Context, private val logger: OneLogger) {

    private val logTag = "WebUrlHandlingService"

    /**
     * Success(true) means an intent was started, not that the page loaded. Error is returned for
     * an invalid address or when neither browser path could start.
     */
    fun openWebUrl(url: String): OneResult<Boolean> {

        val sanitizedUrl = url.sanitized()

        // An invalid address never launches anything. The debug log shows the caller's original
        // string, not the sanitized one.
        return if (URLUtil.isValidUrl(sanitizedUrl)) {
            // Falls back to the default browser when Custom Tabs can't be used
            openByChromeBrowser(context, sanitizedUrl)
                .takeIf { it is OneResult.Success }
                ?: openDefaultBrowser(context, sanitizedUrl)
        } else {
            logger.d(
                logTag,
                "openWebUrl - error: $url, reason: url is not valid"
            )
            OneResult.Error(message = "Can't open the link: url is not valid")
        }
    }

    private fun openByChromeBrowser(context: Context, url: String): OneResult<Boolean> {
        return try {
            // The colors are resolved from the global Koin container when setToolbarColor first
            // reads them, so Koin must already be started before this runs.
            val colors: Colors.Common by GlobalContext.get().inject()

            val customTabsIntent = CustomTabsIntent.Builder()
                .setShowTitle(true)
                .setToolbarColor(colors.primary)
                .addDefaultShareMenuItem()
                .build()

            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(context, Uri.parse(url))

            logger.d(logTag, "openByChromeBrowser - success: $url")

            OneResult.Success(true)
        } catch (e: ActivityNotFoundException) {
            logger.e(
                logTag,
                "openByChromeBrowser - error: $url, reason ${e.message ?: ""}",
                e
            )
            OneResult.Error(message = "Can't open the link: chrome browser not found")
        }
    }

    private fun openDefaultBrowser(context: Context, url: String): OneResult<Boolean> {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)

            logger.d(logTag, "openDefaultBrowser - success: $url")

            OneResult.Success(true)
        } catch (e: Exception) {
            logger.e(
                logTag,
                "openDefaultBrowser - error: $url, reason ${e.message ?: ""}",
                e
            )
            OneResult.Error(message = "Can't open the link: no browser found on the device")
        }
    }
}
