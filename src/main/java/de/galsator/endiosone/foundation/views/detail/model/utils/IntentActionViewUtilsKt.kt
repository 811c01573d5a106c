/*
 * Builds a geo: URI whose query is the trimmed text, or the coordinates themselves when the text
 * is blank; for example, a blank query at 1.5,2.5 gives geo:1.5,2.5?q=1.5,2.5.
 */
@file:JvmName("IntentActionViewUtilsKt")

package de.galsator.endiosone.foundation.views.detail.model.utils

import com.google.android.gms.maps.model.LatLng

fun LatLng.toUriString(query: String) = "geo:$latitude,$longitude".let { base ->
    "$base?q=${
        query.takeIf { it.isNotBlank() }?.trim() ?: "$latitude,$longitude"
    }"
}
