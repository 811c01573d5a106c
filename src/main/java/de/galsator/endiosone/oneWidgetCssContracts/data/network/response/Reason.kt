/*
 * A key/value pair used as an entry in reason lists; both fields nullable.
 */
package de.galsator.endiosone.oneWidgetCssContracts.data.network.response

data class Reason(
    val key: String? = null,
    val value: String? = null,
)
