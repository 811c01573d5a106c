/*
 * A report ready to send: meter number, meter value, product title, contact values, then the
 * images, in that order.
 */
package de.galsator.oneWidgetAnyline.domain.models

data class AnylineReportModel(
    val data: List<String>
)
