/*
 * Takes no arguments and returns whatever api.getAllParkingsOfUser yields.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.data.repository

internal suspend fun DipkoParkingRepositoryImpl.getAllParkingsOfUserCall() =
    api.getAllParkingsOfUser()
