/*
 * Captures device, app and SDK details at construction for serialization into JSON for the core.
 * Every getInstance overload builds a fresh object, so nothing is cached. Omitted configs fall
 * back to the Default cache preset and the Native wrapper.
 */
package io.anyline2

import android.os.Build

class AppEnvironment(
    val cacheConfig: CacheConfig,
    val wrapperConfig: WrapperConfig
) {

    /**
     * Concatenating with an empty string turns the integer API level into a String.
     */
    val osVersion: String = "" + Build.VERSION.SDK_INT

    val deviceType: String = Build.MANUFACTURER + ":" + Build.MODEL

    /**
     * The !! throws NullPointerException if the factory yields no instance.
     */
    val uuid = ManagesUUID.Factory.getInstance()!!.getUUID()

    val anylineBuildNumber: String = "520000350"

    val anylineVersionNumber: String = "52.0.1"

    val appBuildNumber: String = ContextUtils.getAppBuildNumber()

    val appVersionNumber: String = ContextUtils.getAppVersionName()

    val appBundleId: String = ContextUtils.getAppPackageName()

    val platform: String = "android"

    val envPath: String = ContextUtils.getAbsolutePath()

    val maxRunMetricCollectionSize: Int = 1000

    fun toJsonString(): String {
        return JsonParser.getInstance().createJSONFromAppEnvironment(this).toString()
    }

    companion object {

        @JvmStatic
        fun getInstance(): AppEnvironment {
            return AppEnvironment.getInstance(CacheConfig.Preset.Default, WrapperConfig.Native)
        }

        @JvmStatic
        fun getInstance(cacheConfig: CacheConfig): AppEnvironment {
            return AppEnvironment.getInstance(cacheConfig, WrapperConfig.Native)
        }

        @JvmStatic
        fun getInstance(
            cacheConfig: CacheConfig,
            wrapperConfig: WrapperConfig
        ): AppEnvironment {
            return AppEnvironment(cacheConfig, wrapperConfig)
        }
    }
}
