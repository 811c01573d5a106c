/*
 * String keys for the error screen; a constant's name can differ from its value, as BEFORE holds
 * "NOT_STARTED" and AFTER holds "FINISHED".
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.error.model

internal object ErrorCodes {
    const val CODE_LIMIT = "CODE_LIMIT"
    const val BEFORE = "NOT_STARTED"
    const val AFTER = "FINISHED"
    const val INTERVAL_CODE_LIMIT = "INTERVAL_CODE_LIMIT"
    const val INTERVAL_CODE_LIMIT_USER = "INTERVAL_CODE_LIMIT_USER"
    const val OUT_OF_TIME = "OUT_OF_TIME"
    const val GENERIC = "GENERIC"
}
