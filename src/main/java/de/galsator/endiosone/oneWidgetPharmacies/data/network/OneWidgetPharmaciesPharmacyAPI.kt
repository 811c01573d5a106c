/*
 * Retrofit endpoint of the content hub that answers the pharmacies query (a GraphQL document in the
 * body, built from R.string.one_widget_pharmacies_query), as the content hub's other widgets call it.
 */
package de.galsator.endiosone.oneWidgetPharmacies.data.network

import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesContenthubModel
import de.galsator.endiosone.oneWidgetPharmacies.domain.models.contenthub.OneWidgetPharmaciesQueryBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OneWidgetPharmaciesPharmacyAPI {
    @POST("graphql")
    suspend fun getPharmacies(@Body body: OneWidgetPharmaciesQueryBody): Response<OneWidgetPharmaciesContenthubModel>
}
