/*
 * Tells the next screen whether it opened with a scanned result or for manual entry.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.scan

enum class ScanningState {
    RESULT, MANUAL_ENTERING
}
