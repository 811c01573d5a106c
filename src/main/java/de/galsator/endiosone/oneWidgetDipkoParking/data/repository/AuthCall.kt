/*
 * Builds a LoginRequest from the given email and password and passes it to api.auth.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

import de.galsator.endiosone.oneWidgetDipkoParking.data.network.request.LoginRequest

internal suspend fun DipkoParkingRepositoryImpl.authCall(
    email: String,
    password: String,
) = api.auth(LoginRequest(email, password))
