/*
 * Holds one error entry from the response; all its fields are optional.
 */
package de.galsator.endiosone.oneWidgetDynamicTariffs.data.network.response

data class ErrorData(
    val body: String? = null,
    val objectHash: String? = null,
    val subject: String? = null
)
