/*
 * Forwards latitude, longitude and radius, in that order, to api.getParkingAreas.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

internal suspend fun DipkoParkingRepositoryImpl.getParkingAreasCall(
    latitude: Double,
    longitude: Double,
    radius: Double,
) = api.getParkingAreas(latitude, longitude, radius)
