package de.galsator.endiosone.oneWidgetHeimweglotse.ui.fragments

import android.net.Uri
import android.webkit.URLUtil

fun String.getNormalizedUrlQuery(): String {
    return replace(";", "&")
}

/**
 * Verify the URL's signature.
 * So far, this verification can only be successful if the link contains a GPS-location.
 *
 * @return true if the signature could successfully be verified.
 */
fun String.isVerifiedUrlSignature(): Boolean {
    val parsedUri = Uri.parse(this.getNormalizedUrlQuery())

    println("parsedUri: $parsedUri")

    val queries = parsedUri.queryParameterNames
    val lat = parsedUri.getQueryParameter("lat")
    val long = parsedUri.getQueryParameter("long")

    return (URLUtil.isValidUrl(this) && parsedUri.host == "scanner-host.example" && (queries.contains("lat") || queries.contains(
        "long"
    ))) && ((lat?.isFloat() == true) || (long?.isFloat() == true))
}

private fun String.isFloat() = toFloatOrNull() != null
