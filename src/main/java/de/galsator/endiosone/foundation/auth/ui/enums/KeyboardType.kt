/*
 * Maps a form field's type name, compared case-insensitively, to an Android InputType class;
 * "number" and "phone" get their own keyboards, and anything else, including null, falls back to
 * text.
 */
package de.galsator.endiosone.foundation.auth.ui.enums

import android.text.InputType

class KeyboardType {
    companion object {
        private val typeMap =
            mapOf(
                "string" to InputType.TYPE_CLASS_TEXT,
                "number" to InputType.TYPE_CLASS_NUMBER,
                "phone" to InputType.TYPE_CLASS_PHONE
            )

        fun getInputType(type: String?) =
            typeMap.entries.firstOrNull { it.key.equals(type, true) }?.value
                ?: InputType.TYPE_CLASS_TEXT
    }
}
