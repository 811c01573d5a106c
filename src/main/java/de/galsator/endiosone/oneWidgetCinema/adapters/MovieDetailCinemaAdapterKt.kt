/*
 * Declares a top-level constant compiled into the class named MovieDetailCinemaAdapterKt.
 */
@file:JvmName("MovieDetailCinemaAdapterKt")

package de.galsator.endiosone.oneWidgetCinema.adapters

const val TIME_TEXT_POSTFIX_OFFSET = 3
