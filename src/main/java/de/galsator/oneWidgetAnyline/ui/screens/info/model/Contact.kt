/*
 * One contact field: key, value, optional image, input type and optional flag.
 */
package de.galsator.oneWidgetAnyline.ui.screens.info.model

data class Contact(val key: String, val value: String, val image: String? = null, val inputType: Int = 1, val isOptional: Boolean = false)
