/*
 * Holds constants the main activity shares: SDK level thresholds and push payload keys. It also
 * adds an extension that turns an optional media config model into a media source.
 */
@file:JvmName("MainActivityKt")

package de.galsator.endiosone.foundation.main.ui.activity

import de.galsator.endiosone.foundation.model.appconfig.config.MediaObjectModel
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.model.media.replay

const val ANDROID_13_SDK_VERSION = 33
const val ANDROID_12_SDK_VERSION = 31
const val PUSH_URL_KEY = "url"
const val PUSH_TARGET_FOUNDATION_KEY = "foundation"
const val PUSH_TARGET_WIDGET_KEY = "widget"

fun MediaObjectModel?.toMediaSource(): MediaSource? {
    if (this == null) return null
    // A null receiver gives null. Otherwise the type is mapped from mediaType, and the built
    // source goes to replay together with the model's replay value.
    return MediaSource(
            mediaType = MediaSource.MediaType.fromType(mediaType),
            url = url
        ).replay(
        replay
    )
}
