/*
 * Stand-in for Kohii's MemoryMode (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2. HIGH, the only mode the app asks for, keeps every bound player until its
 * container is bound again or its manager's lifecycle ends; that is all this stand-in does.
 */
package kohii.v1.core

enum class MemoryMode {
    HIGH
}
