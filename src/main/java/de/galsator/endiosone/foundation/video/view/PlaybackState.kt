/*
 * Closed set of states a video view can report. Error carries its cause, and every other state is
 * a singleton.
 */
package de.galsator.endiosone.foundation.video.view

sealed class PlaybackState {
    object Idle : PlaybackState()
    object Buffering : PlaybackState()
    object Ready : PlaybackState()
    data class Error(val throwable: Throwable) : PlaybackState()
    object Ended : PlaybackState()
    object Released : PlaybackState()
    object Unknown : PlaybackState()
}
