/*
 * Read-only row and column extent, both defaulting to zero.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

data class SizeModel(val row: Int = 0, val col: Int = 0)
