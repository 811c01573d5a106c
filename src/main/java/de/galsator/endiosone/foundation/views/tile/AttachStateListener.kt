/*
 * Receives the attach and visibility changes of a TileView: the tile came into view far enough,
 * left view while still attached, was detached from the window, or its holder was destroyed.
 */
package de.galsator.endiosone.foundation.views.tile

interface AttachStateListener {
    fun onAttachedAndVisible()
    fun onAttachedAndNotVisible()
    fun onDetached()
    fun onDestroyed()
}
