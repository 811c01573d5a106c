/*
 * String constants for the navigation type key and its analytics context label.
 */
package de.galsator.endiosone.oneDetailActivity.models

const val TYPE_NAVIGATION = "NAVIGATION"

const val ANALYTICS_CONTEXT_NAME_NAVIGATION = "Navigation gestartet"
