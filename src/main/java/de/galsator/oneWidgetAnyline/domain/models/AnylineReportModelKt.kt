/*
 * Flattens a meter state into the report's ordered string list: meter number, meter value, product
 * title, contact values, then the two images.
 */
package de.galsator.oneWidgetAnyline.domain.models

import de.galsator.oneWidgetAnyline.domain.states.AnylineMeterState

fun AnylineMeterState.mapToModel(): AnylineReportModel {

    val daten = mutableListOf<String>()

    daten.add(this.meterIdState.meterNumber)
    daten.add(this.meterValueState.meterValue)
    selectedProductState.productModel?.let { daten.add(it.title) }

    userInfoViewState.contactsDataViewStates.forEach { daten.add(it.value) }

    // Null images and a missing product are skipped, so later entries shift position in the list.
    this.meterIdState.meterNumberImage?.let { daten.add(it) }
    this.meterValueState.meterValueImage?.let { daten.add(it) }

    return AnylineReportModel(daten)
}
