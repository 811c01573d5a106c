/*
 * Source of the pharmacies in a map area, read from the content hub with a query body.
 */
package de.galsator.endiosone.oneWidgetPharmacies.domain.repository

import de.galsator.endiosone.foundation.network.result.DomainResult
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesContenthubModel
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesQueryBody

interface PharmaciesPharmacyRepository {
    suspend fun getPharmaciesModel(body: OneWidgetPharmaciesQueryBody): DomainResult<OneWidgetPharmaciesContenthubModel>
}
