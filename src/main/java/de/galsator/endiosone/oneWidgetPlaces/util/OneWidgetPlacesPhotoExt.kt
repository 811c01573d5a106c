/*
 * Builds the request URL for a Google Places photo from the photo's reference and an API key.
 */
package de.galsator.endiosone.oneWidgetPlaces.util

import android.net.Uri
import de.galsator.endiosone.oneWidgetPlaces.domain.models.OneWidgetPlacesPhoto

/**
 * Generates the image url
 * @param apiKey String of google maps API key
 * @param width maximum width of the image to return
 * @param height maximum height of the image to return
 */
fun OneWidgetPlacesPhoto.generateImageUrl(apiKey: String, width: Int? = null, height: Int? = null): String {
    val builder = Uri.Builder()
        .scheme("https")
        .authority("maps.googleapis.com")
        .appendPath("maps")
        .appendPath("api")
        .appendPath("place")
        .appendPath("photo")
        .appendQueryParameter("key",apiKey)
        .appendQueryParameter("photoreference",photoReference)
    // Each size limit is appended only when given. For example, width 400 with no height adds
    // maxwidth=400 and no maxheight parameter.
    width?.let { builder.appendQueryParameter("maxwidth",it.toString()) }
    height?.let { builder.appendQueryParameter("maxheight",it.toString()) }
    return builder.build().toString()
}
