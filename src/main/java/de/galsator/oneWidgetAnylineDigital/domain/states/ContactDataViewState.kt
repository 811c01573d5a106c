/*
 * Holds one contact entry; the report mapper uses only its value.
 */
package de.galsator.oneWidgetAnylineDigital.domain.states

data class ContactDataViewState(
    val name: String,
    val value: String,
    val image: String?
)
