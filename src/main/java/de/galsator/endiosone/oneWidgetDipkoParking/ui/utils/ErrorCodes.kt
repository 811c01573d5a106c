/*
 * Names the HTTP status codes the widget reacts to, here only 401 Unauthorized.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

object ErrorCodes {
    const val UNAUTHORIZED = 401
}
