/*
 * Context switch state: two labels plus mock and visibility flags.
 */
package de.galsator.endiosone.foundation.css.selectcontract.viewstates

data class ContextSwitchViewState(
  val initialLabel: String,
  val contextSelectionTitle: String,
  val mock: Boolean,
  val visible: Boolean,
)
