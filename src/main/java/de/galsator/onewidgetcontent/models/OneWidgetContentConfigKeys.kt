/*
 * Shared string keys and literal values read from a content widget's configuration, such as page
 * size, tile type and media type.
 */
package de.galsator.onewidgetcontent.models

const val KEY_PAGE_SIZE = "pageSize"
const val KEY_TITLE = "title"
const val KEY_MEDIA_TYPE_VIDEO = "VIDEO"
const val KEY_MEDIA_TYPE_IMAGE = "IMAGE"
const val KEY_TILE_TYPE_BASIC = "basic"
const val KEY_TILE_TYPE_BASIC_IMAGE = "basicImage"
const val KEY_ICON = "icon"
const val KEY_SHOW_MAP = "showMap"
const val KEY_MAP_STARTING = "mapStarting"
