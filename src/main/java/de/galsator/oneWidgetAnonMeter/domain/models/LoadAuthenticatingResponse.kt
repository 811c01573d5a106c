/*
 * Gson-mapped reply to the load-authentication request, giving an optional object hash, optional
 * dynamic form fields and whether the user is already registered.
 */
package de.galsator.oneWidgetAnonMeter.domain.models

import com.google.gson.annotations.SerializedName

import de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model.FormFieldNetworkModel

data class LoadAuthenticatingResponse(
     @SerializedName("objectHash")
    val objectHash: String?,
    @SerializedName("formFields")
    val formFields: List<FormFieldNetworkModel>? = null,
    @SerializedName("isUserAlreadyRegistered")
    val isUserAlreadyRegistered: Boolean,
)
