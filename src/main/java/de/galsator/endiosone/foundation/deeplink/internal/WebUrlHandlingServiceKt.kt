@file:JvmName("WebUrlHandlingServiceKt")

package de.galsator.endiosone.foundation.deeplink.internal

import kotlin.text.startsWith
import kotlin.text.isBlank

// Prefixes "https://" unless the string is blank or already starts with "http"
fun String.sanitized(): String {

    // Blank input, which includes empty input, is returned as is so that URL validation rejects
    // it.
    return if (startsWith("http").or(isBlank()).or(isEmpty())) {
        this
    } else {
        "https://$this"
    }
}
