/*
 * Defines a newline string shared by the detail boxes in this package.
 */
package de.galsator.endiosone.foundation.views.detail.compose.boxes

internal const val TALK_BACK_PAUSE = "\n"
