/*
 * Holds the location value that WindSurfConfigValues compares against to detect Sylt.
 */
@file:JvmName("WindSurfConfigValuesKt")

package de.galsator.endiosone.oneWidgetWindAndSurf.config

const val SYLT_ISLAND: String = "sylt"
