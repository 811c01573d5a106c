/*
 * One contact entry built from tile config: its key, its text value, an optional image, and a flag
 * saying whether it is optional.
 */
package de.galsator.oneWidgetAnylineDigital.ui.config.page.contacts

data class Contact(
    val key: String,
    val value: String,
    val image: String? = null,
    val isOptional: Boolean = false,
)
