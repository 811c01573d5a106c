/*
 * Internal enum with two background kinds, SOLID and GRADIENT.
 */
package de.galsator.endiosone.foundation.views

enum class OneDialogBackgroundStyle {
    SOLID,
    GRADIENT
}
