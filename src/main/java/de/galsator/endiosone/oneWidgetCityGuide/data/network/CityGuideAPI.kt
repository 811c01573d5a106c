/*
 * Retrofit interface of the content hub's city tours: both calls POST the GraphQL query body to the
 * graphql path of the content hub client; getTours lists the widget's tours, getTour reads one tour
 * with its stations.
 */
package de.galsator.endiosone.oneWidgetCityGuide.data.network

import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideBody
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideResponseAllTours
import de.galsator.endiosone.oneWidgetCityGuide.domain.model.CityGuideResponseSingleTour

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CityGuideAPI {
    @POST("graphql")
    suspend fun getTours(@Body body: CityGuideBody): Response<CityGuideResponseAllTours>

    @POST("graphql")
    suspend fun getTour(@Body body: CityGuideBody): Response<CityGuideResponseSingleTour>
}
