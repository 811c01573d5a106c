/*
 * Holds one contact entry; only its value goes into the report.
 */
package de.galsator.oneWidgetAnyline.domain.states

data class ContactDataViewState(
    val name: String,
    val value: String,
    val image: String?,
)
