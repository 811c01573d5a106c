/*
 * Stand-in for Kohii's Media (im.ene.kohii): the served Kohii 1.1.0.2011003 is built against
 * ExoPlayer 2.11 and fails at run time against the served ExoPlayer 2.14.2, so this package
 * replaces it with only what the app uses. A Media is the address of what to play.
 */
package kohii.v1.media

import android.net.Uri

interface Media {
    val uri: Uri
}
