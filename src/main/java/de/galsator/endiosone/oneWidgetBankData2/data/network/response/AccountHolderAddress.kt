/*
 * Holds the address parts of an account holder read by Gson; every part is a nullable string, so
 * each must be null-checked.
 */
package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

data class AccountHolderAddress(@SerializedName("houseNumber") val houseNumber: String?,
                                @SerializedName("postalCode") val postalCode: String?,
                                @SerializedName("street") val street: String?,
                                @SerializedName("city") val city: String?)
