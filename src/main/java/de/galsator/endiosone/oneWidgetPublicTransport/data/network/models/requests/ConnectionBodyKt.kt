/*
 * Stop IDs that ConnectionPostRequest uses as its default start and stop points.
 */
@file:JvmName("ConnectionBodyKt")

package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

const val DEFAULT_STOP_POINT = "de:09663:178"

const val DEFAULT_START_POINT = "de:09663:177"
