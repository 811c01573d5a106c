/*
 * Reads a typed Parcelable extra from an Intent, using the class-taking getParcelableExtra on
 * Android 13 (TIRAMISU) and later and the deprecated untyped one before that.
 */
package de.galsator.endiosone.foundation.utils

import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }
}
