/*
 * Holds fixed German context-name strings for the video widget as compile-time constants.
 */
package de.galsator.endiosone.oneWidgetVideo.utils

object AnalyticsConstants {
    // Context names
    const val CONTEXT_NAME_WEBVIEW = "Webview"
    /**
     * Const values are inlined into callers at compile time, so callers only see an edited label
     * after they are recompiled.
     */
    const val CONTEXT_NAME_VIDEO_PLAYING = "Video aktiv abgespielt"
    const val CONTEXT_NAME_VIDEO_PAUSED = "Video pausiert"
    const val CONTEXT_NAME_SOUND_ENABLED = "Ton aktiviert"
    const val CONTEXT_NAME_SOUND_DISABLED = "Ton deaktiviert"
    const val CONTEXT_NAME_INFO = "Infos aufgerufen"
    const val CONTEXT_NAME_AUTOPLAY_ACTIVATED = "Autoplay aktiviert"
    const val CONTEXT_NAME_FULL_SCREEN = "Vollbildansicht aktiviert"
}
