/*
 * Pairs one contract with its delivery address as a single row.
 */
package de.galsator.endiosone.oneWidgetInvoices.ui.viewstate

import de.galsator.one.erpconnector.responses.Address
import de.galsator.one.erpconnector.responses.Contract

data class InvoiceViewState( val address: Address, val contract: Contract)
