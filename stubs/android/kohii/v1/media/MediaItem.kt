/*
 * Stand-in for Kohii's MediaItem (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: a Media given by its URI, as OneViewVideoBackground builds it.
 */
package kohii.v1.media

import android.net.Uri

class MediaItem(override val uri: Uri) : Media
