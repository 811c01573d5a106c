/*
 * Models the account holder section of a Gson-decoded response, nesting an address and a list of
 * form fields.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Name, address and field list are nullable, so callers must handle their absence; visible and
 * readOnly are plain non-null flags.
 */
data class AccountHolder(@SerializedName("visible") val visible: Boolean,
                         @SerializedName("readOnly") val readOnly: Boolean,
                         @SerializedName("firstName") val firstName: String?,
                         @SerializedName("lastName") val lastName: String?,
                         @SerializedName("address") val address: AccountHolderAddress?,
                         @SerializedName("accountHolderFields") val accountHolderFields: List<FormField>?)
