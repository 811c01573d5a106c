/*
 * Builds info window text from an address model and spreads out markers that share coordinates.
 * The title joins the street with a non-blank number, and the snippet joins a non-blank plz with a
 * non-blank city.
 */
@file:JvmName("OneMapMarkerViewStateKt")

package de.galsator.endiosone.foundation.views.map.viewstate

private const val COORDINATE_DUPLICATE_OFFSET = 0.0001

/**
 * Generates consistent titles for marker info windows.
 */
public fun OneMapAddressModel.getTitle(): String = buildString {
    append(street)
    number?.takeIf { it.isNotBlank() }?.let { append(" $it") }
}

/**
 * Generates consistent snippets for marker info windows.
 */
public fun OneMapAddressModel.getSnippet(): String = buildString {
    // A non-blank plz always gets a trailing space, which remains when city is null or blank.
    plz
        .takeIf { it.isNotBlank() }
        ?.let { append("$it ") }

    city
        ?.takeIf { it.isNotBlank() }
        ?.let { append(it) }
}

/**
 * Shifts coordinates of markers that share the same latitude and longitude
 * by a tiny offset to prevent them from rendering exactly on top of each other.
 */
public fun List<OneMapMarkerViewState>.shiftCoordinates(): List<OneMapMarkerViewState> {
    val seenCoordinates = mutableSetOf<Pair<Double, Double>>()
    forEach { marker ->
        val model = marker.addressModel
        var current = model.latitude to model.longitude
        var counter = 0
        // The first pass uses a zero shift, so a duplicate moves by one offset. Three markers at
        // (52.0, 13.0) end up at (52.0, 13.0), (52.0001, 13.0001) and (52.0002, 13.0002).
        while (current in seenCoordinates) {
            val shift = counter * COORDINATE_DUPLICATE_OFFSET
            current = (model.latitude + shift) to (model.longitude + shift)
            counter++
        }
        seenCoordinates += current
        // Writes into the shared address models, so the returned list is the same list with its
        // items changed in place.
        model.latitude = current.first
        model.longitude = current.second
    }
    return this
}
