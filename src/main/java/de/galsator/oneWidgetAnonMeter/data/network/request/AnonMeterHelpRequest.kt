/*
 * Request body for the help query, built field for field from the shared GetHelpModel by
 * toRequest.
 */
package de.galsator.oneWidgetAnonMeter.data.network.request

import de.galsator.oneWidgetAnylineShared.domain.models.GetHelpModel

data class AnonMeterHelpRequest(
  val query: String,
  val widgetId: Long,
)

fun GetHelpModel.toRequest(): AnonMeterHelpRequest {
  return AnonMeterHelpRequest(
    query = this.query,
    widgetId = this.widgetId
  )
}
