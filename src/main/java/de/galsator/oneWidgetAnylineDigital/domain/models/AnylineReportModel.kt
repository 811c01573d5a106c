/*
 * A report ready to send, and the flattening of a meter form state into the ordered list of string
 * answers that is sent as a report.
 */
package de.galsator.oneWidgetAnylineDigital.domain.models

import de.galsator.oneWidgetAnylineDigital.domain.states.AnylineMeterState

data class AnylineReportModel(
    val data: List<String>
)

fun AnylineMeterState.mapToModel(): AnylineReportModel {
    // The order is positional: meter number, meter value, registration number, the product title
    // if one is selected, each contact value, then the meter value image and the meter number
    // image when present. Empty strings are still included.
    val answers = arrayListOf(
        this.meterIdState.meterNumber,
        this.meterValueState.meterValue,
        this.registrationNumberState.registrationNumber,
    )

    this.selectedProductState.productModel?.let { product ->
        answers.add(product.title)
    }

    this.userInfoViewState.contactsDataViewStates.forEach { answers.add(it.value) }

    this.meterValueState.meterValueImage?.let { answers.add(it) }
    this.meterIdState.meterNumberImage?.let { answers.add(it) }

    return AnylineReportModel(
        data = answers
    )
}
