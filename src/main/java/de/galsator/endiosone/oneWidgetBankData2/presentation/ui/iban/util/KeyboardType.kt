package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.util

import android.text.InputType

object KeyboardType {

    private val typeMap = mapOf(
        "string" to InputType.TYPE_CLASS_TEXT,
        "number" to InputType.TYPE_CLASS_NUMBER,
        "phone" to InputType.TYPE_CLASS_PHONE
    )

    /**
     * Matches the name without regard to case, so "Number" gives a number keyboard. A null or
     * unknown name falls back to plain text input.
     */
    fun getInputType(type: String?): Int {
        return typeMap.entries.find { (key, _) ->
            key.equals(type, ignoreCase = true)
        }?.value ?: InputType.TYPE_CLASS_TEXT //default fallback
    }
}
