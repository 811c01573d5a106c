/*
 * Holds the outcome of adding a contract; every field is nullable and defaults to null, so any
 * subset can be supplied.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.domain.model

data class CssProfileAddContractResult(val id: Long? = null,
                                       val objectHash: String? = null,
                                       val additionalFields: Map<String, String>? = null,
                                       val result: String? = null)
