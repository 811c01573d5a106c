/*
 * Extension property that checks a string with Android's URLUtil.isValidUrl and is recomputed on
 * every access.
 */
@file:JvmName("InfoKt")

package de.galsator.endiosone.oneWidgetEChanging.ui.config.info

import android.webkit.URLUtil

val String.isValidWebLink: Boolean
    get() = URLUtil.isValidUrl(this)
