/*
 * Config key names read from tile data; indexed entries append a numeric suffix.
 */
@file:JvmName("WebviewConfigKeysKt")

package de.galsator.endiosone.oneWidgetWebview.viewholder.model

const val KEY_URL = "url"

const val KEY_ICON = "icon"

const val KEY_TITLE = "title"

const val KEY_TILE_TITLE = "tileTitle"

const val KEY_RHYTHM = "rotatingRhythm"
