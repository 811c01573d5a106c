/*
 * Holds onLight and onDark color strings plus a luminosity threshold.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

data class DynamicColoringModel(val onLight: String = "", val onDark: String = "", val luminosityThreshold: Double = 0.0)
