/*
 * Gson-decoded customer data: a nullable customer number and a non-null list of Group entries.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

data class CustomerResponse(@SerializedName("customerNumber") val customerNumber: String?,
                            @SerializedName("groups") val groups: List<Group>)
