/*
 * Four integer margins without defaults, so every side must be given.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

data class MarginModel(val top: Int, val right: Int, val bottom: Int, val left: Int)
