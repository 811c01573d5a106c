/*
 * Stand-in for the native "mapscore" map renderer's entry point, which cannot be had here. The app
 * only asks it, once at start, to load its native library; there is no renderer to load.
 */
package io.ralmetra.mapscore

object MapsCore {
    fun initialize() {
    }
}
