/*
 * Border color string and integer width, defaulting to zero width.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

data class BorderModel(val color: String = "#ffffff", val width: Int = 0)
