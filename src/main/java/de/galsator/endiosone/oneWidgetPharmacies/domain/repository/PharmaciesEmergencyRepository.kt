/*
 * Declares a suspending lookup of emergency pharmacy content around a latitude/longitude point
 * within a radius, wrapped in a DomainResult.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.emergency.OneWidgetPharmaciesEmergencyContentModel

interface PharmaciesEmergencyRepository {
    suspend fun getEmergenciesModel(
        latitude: Double,
        longitude: Double,
        radius: Float
    ): DomainResult<OneWidgetPharmaciesEmergencyContentModel>
}
