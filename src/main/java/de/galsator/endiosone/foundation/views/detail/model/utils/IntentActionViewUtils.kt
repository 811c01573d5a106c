/*
 * Turns detail-screen values (web addresses, phone numbers, email addresses, coordinates) into
 * outgoing navigation. Web addresses go first to the app's OneWidgetLinkService. Every other
 * value, and any address that service rejects, becomes an implicit intent started through
 * launchSafe. On ActivityNotFoundException, launchSafe retries the intent's data as an https web
 * address. Each entry point takes a Context, and the object keeps no state between calls.
 */
package de.galsator.endiosone.foundation.views.detail.model.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.webkit.URLUtil

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng

import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService

import org.koin.core.context.GlobalContext

object IntentActionViewUtils {

    private val tag = "IntentActionViewUtils"

    fun actionUrl(context: Context, value: String) {
        // Resolved lazily from the global Koin container, so Koin must be started before this
        // method runs.
        val onewidgetlinkService: OneWidgetLinkService by GlobalContext.get().inject()
        val destination = OneWidgetLinkService.Destination.WebUrl(value)
        // Only an OneResult.Success from supportsNavigateTo lets the link service handle the
        // address. Any other result falls through to a plain view intent.
        if (onewidgetlinkService.supportsNavigateTo(destination) is OneResult.Success)
            onewidgetlinkService.navigateTo(
                OneWidgetLinkService.NavigationParams(
                    source = OneWidgetLinkService.Source.Other,
                    destination = destination
                )
            )
        else {
            Log.e(tag, "Cannot open URL: $value")
            launchSafe(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse(value)),
                "Unable to handle actionUrl=$value"
            )
        }
    }

    fun actionPhone(context: Context, value: String) {
        launchSafe(
            context,
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value")),
            "Unable to handle actionPhone"
        )
    }

    fun actionEmail(context: Context, value: String) {
        launchSafe(
            context,
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                // The recipient goes in EXTRA_EMAIL as an array, so the mailto URI itself stays
                // without an address.
                putExtra(Intent.EXTRA_EMAIL, arrayOf(value))
            },
            "Unable to handle actionEmail"
        )
    }

    fun actionNavigation(context: Context, location: LatLng) {
        val gmaps = Uri.parse("google.navigation:q=${location.latitude},${location.longitude}&mode=w")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmaps).apply {
            // Restricting the intent to the Maps package makes startActivity throw
            // ActivityNotFoundException when Maps is absent, which sends it to launchSafe's
            // fallback.
            setPackage("com.google.android.apps.maps")
        }
        launchSafe(context, mapIntent, "Unable to handle actionNavigation, no google maps installed.")
    }

    fun actionGeo(context: Context, location: LatLng, query: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(location.toUriString(query))).apply {
            setPackage("com.google.android.apps.maps")
        }
        launchSafe(context, intent, "Unable to handle actionNavigation, no google maps installed.")
    }

    private fun launchSafe(context: Context, intent: Intent, message: String) {
        try {
            // NEW_TASK lets the intent start from a non-Activity context, such as an application
            // context, which would otherwise throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            Log.e(tag, message, e)

            // Fall back to opening the data as a web address
            val safeData = intent.data?.takeIf { it.isValidWebUri() } ?: intent.data?.toWebUri()
            val fallback = Intent(Intent.ACTION_VIEW, safeData).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            try {
                ContextCompat.startActivity(context, fallback, null)
            } catch (fallbackError: ActivityNotFoundException) {
                Log.e(tag, message, fallbackError)
            }
        }
    }

    fun Uri.toWebUri(): Uri =
        if (!URLUtil.isNetworkUrl(this.toString())) Uri.parse("https://${this}") else this

    /**
     * Requires both an http or https scheme and a full match against Android's Patterns.WEB_URL.
     */
    private fun Uri.isValidWebUri(): Boolean =
        URLUtil.isNetworkUrl(this.toString()) && Patterns.WEB_URL.matcher(this.toString()).matches()
}
