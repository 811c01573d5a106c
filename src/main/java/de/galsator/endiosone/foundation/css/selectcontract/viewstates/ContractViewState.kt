/*
 * One contract row: by default it has no icon and is clickable.
 */
package de.galsator.endiosone.foundation.css.selectcontract.viewstates

data class ContractViewState(
  val id: String,
  val icon: Int? = null,
  val title: String?,
  val subtitle: String?,
  val clickable: Boolean = true,
)
