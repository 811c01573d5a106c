/*
 * Request body for submitting a contract, sent as JSON whose formFields array holds the filled
 * fields, using the shared FormField type.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.request

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField

data class CssProfileAddContractRequest(
    @SerializedName("formFields")
    val formFields: List<FormField>
)
