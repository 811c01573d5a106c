/*
 * Mutable row and column position, both zero by default, unlike SizeModel.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

data class PositionModel(var row: Int = 0, var col: Int = 0)
