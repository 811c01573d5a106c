/*
 * Shared top-level SimpleDateFormat instances, which are not thread-safe, so use them from one
 * thread at a time.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.extensions

import java.text.SimpleDateFormat
import java.util.Locale

val SHORT_GERMAN_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)
/**
 * E puts the abbreviated weekday name before the date.
 */
val LONG_GERMAN_DATE_FORMAT = SimpleDateFormat("E dd.MM.yyyy", Locale.GERMAN)
