/*
 * Turns the fields response into the form model by dropping fields whose key is null or blank and
 * ordering the rest by their order value.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.mapping

import de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.response.CssProfileAddContractResponse
import de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model.CssProfileAddContractModel

fun CssProfileAddContractResponse.toModel(): CssProfileAddContractModel {
    // A null field list gives an empty form, not null; sortedBy is stable, so fields with equal
    // order keep the server's order.
    return CssProfileAddContractModel(
        formFields = this.formFields
            ?.filterNot { it.key.isNullOrBlank() }
            ?.sortedBy { it.order } ?: emptyList()
    )
}
