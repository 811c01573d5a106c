/*
 * Passes a caller-built ExtendParkingRequest unchanged to api.extendParking and returns its
 * result.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.ExtendParkingRequest

internal suspend fun DipkoParkingRepositoryImpl.extendParkingCall(request: ExtendParkingRequest) =
    api.extendParking(request)
