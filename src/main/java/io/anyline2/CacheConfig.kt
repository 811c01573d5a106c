/*
 * Presets are singleton subclasses, so each carries its own flag. Because the setter is internal,
 * code outside the module reads the flag but cannot change it. Default keeps false.
 */
package io.anyline2

/**
 * Cache configuration settings, offered through predefined presets.
 *
 * By default, offline license caching is disabled.
 */
open class CacheConfig {

    /**
     * Flag indicating whether offline license caching is enabled.
     */
    var offlineLicenseCachingEnabled: Boolean = false
        internal set

    /**
     * Predefined cache configuration presets.
     */
    sealed class Preset : CacheConfig() {
        /**
         * Default configuration with offline license caching disabled.
         */
        object Default : Preset()

        /**
         * Configuration with offline license caching enabled.
         */
        object OfflineLicenseEventCachingEnabled : Preset() {
            /**
             * This runs on first access to this preset object and switches only this preset's flag
             * to true.
             */
            init {
                offlineLicenseCachingEnabled = true
            }
        }
    }

    companion object {
        const val OFFLINE_LICENSE_CACHING_ENABLED_DEFAULT_VALUE = false
    }
}
