/* Stand-in for the "mapscore" 2D vector (cannot be had here). */
package io.ralmetra.mapscore.shared.graphics.common

data class Vec2F(val x: Float, val y: Float)
