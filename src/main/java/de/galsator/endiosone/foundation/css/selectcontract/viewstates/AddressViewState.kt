/*
 * Groups a list of contract rows under one address title.
 */
package de.galsator.endiosone.foundation.css.selectcontract.viewstates

data class AddressViewState(
  val title: String,
  val contracts: List<ContractViewState>,
)
