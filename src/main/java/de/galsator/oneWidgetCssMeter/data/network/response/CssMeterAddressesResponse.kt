/*
 * Gson-mapped, parcelable response of delivery addresses; the skip-plausibility flag defaults to
 * false when the field is absent.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CssMeterAddressesResponse(
	@SerializedName("deliveryAddresses")
	val addresses: List<Address>,

	@SerializedName("skipPlausibilityCheckAllowed")
	val skipPlausibilityCheckAllowed: Boolean? = false
): Parcelable
