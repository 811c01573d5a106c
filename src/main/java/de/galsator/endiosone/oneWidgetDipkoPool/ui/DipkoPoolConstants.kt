package de.galsator.endiosone.oneWidgetDipkoPool.ui

/**
 * Key used to store whether the welcome screen has been shown.
 */
const val KEY_IS_WELCOME_SCREEN_SHOWN: String = "is welcome screen shown"
