/*
 * Reads the Smart WebView settings from the tile data and supplies widget id, title and type to
 * analytics. Credentials embedded in the target URL between "://" and "@" are split off for
 * separate use and stripped from the URL that is loaded. Parameter-type injected values are
 * appended to that URL as a query string.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetSmartWebView.config.page.ErrorScreenConfig
import de.galsator.endiosone.oneWidgetSmartWebView.config.page.InjectedValuesConfig
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.InjectedValueModel
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.InjectedValueType
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * Config values for Smart WebView
 *
 * @property tileData The initial tile data
 */
class SmartWebViewConfigValues(val tileData: TileData) : FirebaseAnalyticsDataProvider {

    override fun provideWidgetId(): Long = tileData.widgetId

    override fun provideWidgetTitle(): String = tileData.title

    private val widgetType = tileData.widgetType
    override fun provideWidgetType(): String = widgetType

    val injectedValuesConfig = InjectedValuesConfig(tileData)
    val errorScreenConfig = ErrorScreenConfig(tileData)

    private val cookiesUrl = tileData.configValue("cookiesUrl")
    /**
     * Falls back to the target URL, including any embedded credentials, when no cookies URL is
     * configured.
     */
    internal fun getCookiesUrl(): String? = cookiesUrl ?: targetUrl

    private val targetUrl = tileData.configValue("targetUrl")
    internal fun getTargetUrl(injectedValues: List<InjectedValueModel>): String? {
        return targetUrl?.let {
            val injectedValuesString = injectedValues
                .filter { value -> value.type == InjectedValueType.PARAMETER }
                .takeIf { values -> values.isNotEmpty() }
                ?.joinToString(
                    prefix = "?",
                    separator = "&",
                ) { value ->
                    value.key.getEncoded() + "=" + value.value.getEncoded()
                }.orEmpty()

            it.replaceFirst(CREDENTIALS_START + getCredentialsString() + CREDENTIALS_END, CREDENTIALS_START) + injectedValuesString
        }
    }

    /**
     * Returns the text between the first "://" and the first "@" after it, for example "user:pw",
     * when that "@" comes before the host ends at "/", "?" or "#"; otherwise an empty string.
     */
    private fun getCredentialsString(): String {
        val url = targetUrl
            ?.takeIf { it.contains(CREDENTIALS_START) && it.contains(CREDENTIALS_END) }
            ?: return ""

        return url.substringAfter(CREDENTIALS_START)
            .takeWhile { char -> char !in "/?#" }
            .substringBefore(CREDENTIALS_END, "")
    }

    internal fun getCredentials(): Pair<String, String>? {
        // limit = 2 keeps colons inside the password, so "user:p:w" yields user "user" and
        // password "p:w"; text without a colon gives null.
        val credentialsList = getCredentialsString().split(CREDENTIALS_DELIMITER, limit = 2)
        val username = credentialsList.getOrNull(0) ?: return null
        val password = credentialsList.getOrNull(1) ?: return null
        return Pair(username, password)
    }

    private fun String.getEncoded(): String {
        return URLEncoder.encode(this, Charsets.UTF_8.name())
    }
}

private const val CREDENTIALS_START = "://"
private const val CREDENTIALS_END = "@"
private const val CREDENTIALS_DELIMITER = ":"
