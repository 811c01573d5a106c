/*
 * Bundles a coordinate pair and a street name into one immutable value.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.domain.models

data class DeeplinkPayload(val lat: Double, val lon: Double, val street: String)
