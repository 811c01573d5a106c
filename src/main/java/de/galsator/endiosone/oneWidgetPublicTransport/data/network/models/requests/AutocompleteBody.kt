/*
 * Envelope that tags an optional, mutable autocomplete request with AUTO_COMPLETE.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

data class AutocompleteBody (
    val operation: String = "AUTO_COMPLETE",
    var autoCompletePostRequest: AutoCompletePostRequest? = null
)
