/*
 * Request body for autocomplete: operation defaults to "AUTO_COMPLETE", and the inner request
 * stays null until assigned.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.request

private const val OPERATION_DEFAULT = "AUTO_COMPLETE"

data class AutocompleteBody(
    val operation: String = OPERATION_DEFAULT,
    var autoCompletePostRequest: AutoCompletePostRequest? = null
)
