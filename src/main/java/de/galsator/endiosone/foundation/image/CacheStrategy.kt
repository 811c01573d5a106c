/*
 * Chooses whether loads may use the disk cache; setup disables it only for NONE.
 */
package de.galsator.endiosone.foundation.image

enum class CacheStrategy {
    NONE,
    AUTO,
}
