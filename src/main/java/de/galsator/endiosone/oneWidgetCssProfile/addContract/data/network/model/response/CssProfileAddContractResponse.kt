/*
 * Response of the fields request; Gson maps the JSON key registerFields onto formFields, which
 * stays null when that key is absent.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.data.network.model.response

import com.google.gson.annotations.SerializedName

import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField

class CssProfileAddContractResponse(
    @SerializedName("registerFields")
    val formFields: List<FormField>?
)
