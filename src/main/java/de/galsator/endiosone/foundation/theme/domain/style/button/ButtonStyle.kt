/*
 * Declares button styling: a text style name plus separate custom colors for enabled and disabled
 * states.
 */
package de.galsator.endiosone.foundation.theme.domain.style.button

import android.widget.Button

import de.galsator.endiosone.foundation.theme.domain.style.Style

interface ButtonStyle : Style<Button> {
    var textStyle: String
    var customColorEnabled: Int
    var customColorDisabled: Int
}
