/*
 * Retrofit interface of the push history on the galsator API (galsatorClient): one POST on the
 * connector endpoint, like the app's other connector services (v1/connect?name=...), whose body
 * names the operation GET_SENT_NOTIFICATIONS; the answer lists the push messages sent to the app.
 */
package de.galsator.endiosone.oneWidgetPushHistory.data.network

import de.galsator.endiosone.oneWidgetPushHistory.domain.model.PushHistoryMessage
import de.galsator.endiosone.oneWidgetPushHistory.domain.model.PushHistoryRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PushHistoryAPI {

    @POST("/v1/connect?name=pushHistory")
    suspend fun getSentPushMessages(@Body body: PushHistoryRequestBody = PushHistoryRequestBody()): Response<List<PushHistoryMessage>>
}
