/*
 * Sets the text and places the cursor after its last character, or at 0 when the text is null.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import android.widget.EditText

fun EditText.setTextAndMoveCursor(text: String?) {
    setText(text)
    setSelection(text?.length ?: 0)
}
