/*
 * Stand-in for Kohii's Strategy (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: how many playbacks of one bucket may play at once. SINGLE_PLAYER (the most
 * visible one) is what addBucket(view) uses; MULTI_PLAYER plays what the bucket's selector keeps.
 */
package kohii.v1.core

enum class Strategy {
    SINGLE_PLAYER,
    MULTI_PLAYER
}
