/*
 * Retrofit interface of the news service on the galsator API (galsatorClient): one POST on the
 * connector endpoint, like the module's neighbours (v1/connect?name=...), whose body names the
 * operation and the widget; the answer combines the widget's RSS and manual entries.
 */
package de.galsator.endiosone.oneWidgetNews.data.network

import de.galsator.endiosone.oneWidgetNews.domain.model.GetNewsBody
import de.galsator.endiosone.oneWidgetNews.domain.model.NewsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NewsAPI {

    @POST("/v1/connect?name=news")
    suspend fun getNews(@Body body: GetNewsBody): Response<NewsResponse>
}
