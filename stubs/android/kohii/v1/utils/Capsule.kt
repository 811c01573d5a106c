/*
 * Stand-in for Kohii's Capsule (im.ene.kohii), which fails at run time against the served
 * ExoPlayer 2.14.2: holds one instance, made by creator from the argument of the first get.
 */
package kohii.v1.utils

class Capsule<T : Any, A>(private val creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    fun get(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
