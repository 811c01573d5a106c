/*
 * Turns deeplink query strings into key-value maps and copies those maps into Bundle string
 * extras.
 */
@file:JvmName("DeeplinkMenuHelperKt")

package de.galsator.endiosone.foundation.deeplink

import android.net.Uri
import android.os.Bundle

fun Uri.toDeeplinkMap(): Map<String, String> = this.toString().getArguments()

fun Map<String, String>.toBundle() = Bundle().also { bundle -> map { bundle.putString(it.key, it.value) } }

/**
 * For "x?a=1&b=2" this gives {a=1, b=2}, and a repeated key keeps its last value.
 */
fun String.getArguments(): Map<String, String> = substringAfter("?", "")
    .split("&")
    .filter { it.isNotBlank() }
    .associate { it.substringBefore("=").trim() to it.substringAfter("=", "").trim() }
