/*
 * Passes a caller-built EndParkingRequest unchanged to api.endParking and returns its result.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.EndParkingRequest

internal suspend fun DipkoParkingRepositoryImpl.endParkingCall(request: EndParkingRequest) =
    api.endParking(request)
