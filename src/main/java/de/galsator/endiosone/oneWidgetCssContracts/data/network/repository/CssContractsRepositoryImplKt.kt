/*
 * Returns the response's address list unchanged as the domain model; JvmName fixes the JVM class
 * that holds this top-level function.
 */
@file:JvmName("CssContractsRepositoryImplKt")

package de.galsator.endiosone.oneWidgetCssContracts.data.network.repository

import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Address
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.CssContractsAddressesResponse

internal fun CssContractsAddressesResponse.mapToListOfModels(): List<Address> = addresses
