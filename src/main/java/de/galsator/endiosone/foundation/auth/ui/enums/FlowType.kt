/*
 * Two-value enum naming the active authentication flow: login or registration.
 */
package de.galsator.endiosone.foundation.auth.ui.enums

enum class FlowType {
    Login,
    Register
}
