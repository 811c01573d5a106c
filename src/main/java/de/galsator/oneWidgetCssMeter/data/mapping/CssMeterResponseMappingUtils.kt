/*
 * Unwraps an addresses response into its address list, handing back the entries unchanged.
 */
package de.galsator.oneWidgetCssMeter.data.mapping

import de.galsator.oneWidgetCssMeter.data.network.response.Address
import de.galsator.oneWidgetCssMeter.data.network.response.CssMeterAddressesResponse

fun CssMeterAddressesResponse.mapToListOfModels(): List<Address> = this.addresses
