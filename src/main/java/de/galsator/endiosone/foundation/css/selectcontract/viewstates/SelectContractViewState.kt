/*
 * Top-level state: optional header texts, the context switch and the address groups.
 */
package de.galsator.endiosone.foundation.css.selectcontract.viewstates

data class SelectContractViewState(
  val title: String? = null,
  val subtitle: String? = null,
  val contextSwitchViewState: ContextSwitchViewState,
  val addresses: List<AddressViewState>,
)
