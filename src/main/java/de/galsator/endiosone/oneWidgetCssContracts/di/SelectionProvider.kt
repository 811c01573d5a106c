/*
 * Mutable holder sharing the loaded addresses response and the chosen contract; each stays null
 * until some caller assigns it.
 */
package de.galsator.endiosone.oneWidgetCssContracts.di

import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.Contract
import de.galsator.endiosone.oneWidgetCssContracts.data.network.response.CssContractsAddressesResponse

class SelectionProvider {
    var response: CssContractsAddressesResponse? = null
    var selectedContract: Contract? = null
}
