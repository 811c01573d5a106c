/*
 * Tells the result screen whether its value came from scanning or from manual entry.
 */
package de.galsator.oneWidgetAnyline.ui.screens.scan

enum class ScanningState { RESULT, MANUAL_ENTERING }
