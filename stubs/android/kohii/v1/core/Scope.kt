/*
 * Stand-in for Kohii's Scope (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: what applyVolumeInfo acts on. The app only sets one Playback's volume.
 */
package kohii.v1.core

enum class Scope {
    PLAYBACK
}
